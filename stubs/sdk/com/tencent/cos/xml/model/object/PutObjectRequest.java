// Stand-in for the Tencent COS XML SDK's PutObjectRequest: upload the local file srcPath to
// cosPath in bucket.
package com.tencent.cos.xml.model.object;

import java.util.Set;

public class PutObjectRequest {

    private final String bucket;
    private final String cosPath;
    private final String srcPath;
    private long signDuration;

    public PutObjectRequest(String bucket, String cosPath, String srcPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    /**
     * How long the request's signature stays valid (seconds), and which query parameters and
     * headers it covers (null for the defaults). The local store does not check signatures.
     */
    public void setSign(long signDuration, Set<String> parameters, Set<String> headers) {
        this.signDuration = signDuration;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public String getSrcPath() {
        return srcPath;
    }
}
