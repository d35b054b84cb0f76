// Stand-in for the Tencent COS XML SDK's CosXmlClientException: a request failed on this side
// (bad arguments, a source file that cannot be read).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {

    private static final long serialVersionUID = 1L;

    public CosXmlClientException(String message) {
        super(message);
    }

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
