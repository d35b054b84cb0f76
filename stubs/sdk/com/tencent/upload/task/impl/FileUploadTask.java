// Stand-in for the Tencent COS v1 upload SDK's FileUploadTask: one local file to upload into a
// bucket under fileId (the source file's name when fileId is empty or ends in "/"). Hand it to
// UploadManager.upload.
package com.tencent.upload.task.impl;

import com.tencent.upload.task.ITask;
import com.tencent.upload.task.IUploadTaskListener;

public class FileUploadTask implements ITask {

    private final String bucket;
    private final String srcFilePath;
    private final String fileId;
    private final String attribute;
    private final boolean insertOnly;
    private final IUploadTaskListener listener;
    private String auth;

    /**
     * @param insertOnly true to fail rather than replace a file already stored under fileId
     */
    public FileUploadTask(String bucket, String srcFilePath, String fileId, String attribute,
                          boolean insertOnly, IUploadTaskListener listener) {
        this.bucket = bucket;
        this.srcFilePath = srcFilePath;
        this.fileId = fileId;
        this.attribute = attribute;
        this.insertOnly = insertOnly;
        this.listener = listener;
    }

    /** The upload signature from the app's server. The local store does not check it. */
    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getBucket() {
        return bucket;
    }

    public String getSrcFilePath() {
        return srcFilePath;
    }

    public String getFileId() {
        return fileId;
    }

    public boolean isInsertOnly() {
        return insertOnly;
    }

    public IUploadTaskListener getListener() {
        return listener;
    }
}
