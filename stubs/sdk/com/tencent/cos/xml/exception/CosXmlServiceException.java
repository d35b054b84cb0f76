// Stand-in for the Tencent COS XML SDK's CosXmlServiceException: the storage side failed to keep
// the object.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    public CosXmlServiceException(String message) {
        super(message);
    }

    public CosXmlServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
