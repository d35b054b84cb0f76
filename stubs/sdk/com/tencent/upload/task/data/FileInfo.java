// Stand-in for the Tencent COS v1 upload SDK's FileInfo: where an uploaded file now lives.
package com.tencent.upload.task.data;

public class FileInfo {

    /** The stored file's path inside its bucket. */
    public String fileId;
    /** The URL the stored file can be loaded back from. */
    public String url;
}
