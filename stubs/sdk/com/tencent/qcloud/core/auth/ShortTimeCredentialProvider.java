// Stand-in for the Tencent Cloud core SDK's ShortTimeCredentialProvider: keys valid for a short
// time (duration in seconds). Kept only to be handed to CosXmlService.
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider implements QCloudCredentialProvider {

    private final String secretId;
    private final String secretKey;
    private final long duration;

    public ShortTimeCredentialProvider(String secretId, String secretKey, long duration) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.duration = duration;
    }
}
