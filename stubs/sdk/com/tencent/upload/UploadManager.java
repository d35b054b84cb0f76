// Stand-in for the Tencent COS v1 upload SDK's UploadManager: instead of sending a file to the
// cloud it copies it to <filesDir>/cos/<bucket>/<fileId> and reports the copy's file:// URL.
// Uploads run one at a time, in the order given, on a background thread, and the task's listener
// is called on that thread (progress, then succeed; or failed with a message).
package com.tencent.upload;

import android.content.Context;
import android.net.Uri;

import com.tencent.upload.task.ITask;
import com.tencent.upload.task.IUploadTaskListener;
import com.tencent.upload.task.data.FileInfo;
import com.tencent.upload.task.impl.FileUploadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class UploadManager {

    /** Error codes passed to onUploadFailed. */
    private static final int ERROR_SOURCE_UNREADABLE = -1;
    private static final int ERROR_BAD_PATH = -2;
    private static final int ERROR_ALREADY_EXISTS = -3;
    private static final int ERROR_WRITE_FAILED = -4;

    private final Context context;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "cos-upload");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * The appId argument is dropped and never read here, whereas the SDK uses it to name the cloud
     * account that uploads go to.
     */
    public UploadManager(Context context, String appId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Queues the task; returns false when there is no task to run. */
    public boolean upload(final FileUploadTask task) {
        if (task == null) {
            return false;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                store(task);
            }
        });
        return true;
    }

    private void store(FileUploadTask task) {
        IUploadTaskListener listener = task.getListener();
        notifyState(listener, ITask.TaskState.SENDING);

        String srcPath = task.getSrcFilePath();
        File src = srcPath == null ? null : new File(srcPath);
        if (src == null || !src.isFile() || !src.canRead()) {
            fail(listener, ERROR_SOURCE_UNREADABLE, "cannot read source file: " + srcPath);
            return;
        }

        String fileId = task.getFileId() == null ? "" : task.getFileId();
        if (fileId.isEmpty() || fileId.endsWith("/")) {
            fileId = fileId + src.getName();
        }
        while (fileId.startsWith("/")) {
            fileId = fileId.substring(1);
        }
        File bucketDir = new File(new File(context.getFilesDir(), "cos"), String.valueOf(task.getBucket()));
        File target = new File(bucketDir, fileId);
        if (!isInside(bucketDir, target)) {
            fail(listener, ERROR_BAD_PATH, "bad file id: " + task.getFileId());
            return;
        }
        if (task.isInsertOnly() && target.exists()) {
            fail(listener, ERROR_ALREADY_EXISTS, "file already exists: /" + fileId);
            return;
        }

        try {
            copy(src, target, listener);
        } catch (IOException e) {
            fail(listener, ERROR_WRITE_FAILED, "cannot store file: " + e.getMessage());
            return;
        }

        FileInfo info = new FileInfo();
        info.fileId = "/" + fileId;
        info.url = Uri.fromFile(target).toString();
        notifyState(listener, ITask.TaskState.SUCCEED);
        if (listener != null) {
            listener.onUploadSucceed(info);
        }
    }

    private static void copy(File src, File target, IUploadTaskListener listener) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        long total = src.length();
        long sent = 0;
        byte[] buffer = new byte[64 * 1024];
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    sent += n;
                    if (listener != null) {
                        listener.onUploadProgress(total, sent);
                    }
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    private static boolean isInside(File dir, File file) {
        try {
            String root = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(root);
        } catch (IOException e) {
            return false;
        }
    }

    private static void fail(IUploadTaskListener listener, int code, String message) {
        notifyState(listener, ITask.TaskState.FAILED);
        if (listener != null) {
            listener.onUploadFailed(code, message);
        }
    }

    private static void notifyState(IUploadTaskListener listener, ITask.TaskState state) {
        if (listener != null) {
            listener.onUploadStateChange(state);
        }
    }
}
