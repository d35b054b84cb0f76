// Stand-in for the Tencent COS XML SDK's PutObjectResult: accessUrl is where the uploaded object
// can be loaded from.
package com.tencent.cos.xml.model.object;

public class PutObjectResult {

    public String accessUrl;
}
