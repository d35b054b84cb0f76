// Stand-in for the Tencent COS v1 upload SDK's ITask: an upload task and the states it passes
// through (reported to IUploadTaskListener.onUploadStateChange).
package com.tencent.upload.task;

public interface ITask {

    enum TaskState {
        SENDING,
        SUCCEED,
        FAILED
    }
}
