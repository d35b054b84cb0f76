// Stand-in for the Tencent Cloud core SDK's QCloudCredentialProvider: supplies the keys that sign
// COS requests. The local store needs no signing, so nothing is asked of it.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
}
