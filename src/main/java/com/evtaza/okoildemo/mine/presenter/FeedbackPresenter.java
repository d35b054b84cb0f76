/*
 * Submits user feedback with optional images. submit stores the content and type, then either
 * posts right away or compresses the images on an io thread. For each image it then fetches an
 * upload signature and uploads the file, and once every upload has succeeded it posts the feedback
 * with the collected URLs. The counters and urlBuffer are shared across these asynchronous
 * callbacks and are reset at the start of each image run. Loading is shown once in submit and
 * hidden by whichever step ends the run, whether it succeeds or fails.
 */
package com.evtaza.okoildemo.mine.presenter;

import android.os.Handler;
import android.os.Looper;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.auth.LabeledRecord;
import com.evtaza.okoildemo.auth.SignInfo;
import com.evtaza.okoildemo.mine.view.MineRefreshView;
import com.evtaza.okoildemo.utils.ImageUtils;
import com.evtaza.okoildemo.utils.StringUtils2;
import com.tencent.upload.task.ITask;
import com.tencent.upload.task.IUploadTaskListener;
import com.tencent.upload.task.data.FileInfo;
import com.tencent.upload.task.impl.FileUploadTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class FeedbackPresenter implements FeedbackSubmitter {
    private MineRefreshView view;
    /**
     * Collects uploaded URLs, each followed by a comma; cleared in compressImages.
     */
    private StringBuffer urlBuffer;
    private String content;
    /**
     * content and type wait here for submitFeedback; succeededCount compared with imageCount
     * decides when every upload is done.
     */
    private int type, uploadedCount, succeededCount, imageCount;
    /**
     * Main-thread handler through which upload callbacks update the view, urlBuffer and counters,
     * so those are touched on one thread only.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FeedbackPresenter(MineRefreshView view) {
        urlBuffer = new StringBuffer();
        this.view = view;
    }

    /**
     * A fresh signature is fetched for each image before its upload; on failure loading is hidden
     * and that image is not uploaded.
     */
    private void uploadImage(final LabeledRecord image, final boolean isLast) {
        ApiClient.INSTANCE.getService().getUploadSign().enqueue(new ApiCallback<SignInfo>() {
            @Override
            protected void onSuccess(SignInfo data, PageInfo pageInfo) {
                uploadFile(data.getSign(), image, isLast);
            }

            @Override
            protected void onError(String message) {
                view.hideLoading();
                view.showToast(message);
            }
        });
    }

    /**
     * imageUrls is empty when there are no images and a comma-separated URL list otherwise; with
     * no login the client uid is sent as null alongside the device number.
     */
    private void submitFeedback(String imageUrls) {
        ApiClient.INSTANCE.getService().submitAdviceResponse(
                AppApplication.getInstance().getLoginEntity() == null ? null : AppApplication.getInstance().getLoginEntity().getClientUid(),
                content, type, AppApplication.getInstance().getDeviceNo(), imageUrls)
                .enqueue(new ApiCallback<String>() {
                    @Override
                    protected void onSuccess(String data, PageInfo pageInfo) {
                        // The server's success payload is a text message, shown as is.
                        view.showToast(data);
                        view.closePage();
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    private void uploadFile(String sign, LabeledRecord record, final boolean isLast) {
        // The title holds the compressed file path set in compressImages; only its file name is
        // used remotely.
        String filePath = record.getTitle();
        String fileName = new File(record.getTitle()).getName();
        String remotePath = StringUtils2.isEmpty("") ? ("/" + fileName) : "";

        FileUploadTask uploadFileTask = new FileUploadTask("examplebucket/feedback", filePath,
                remotePath, "", false, new IUploadTaskListener() {
            @Override
            public void onUploadFailed(final int i, String s) {
                // The upload listener runs on the upload thread; the view is touched on the main one.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        // The library's error code is shown so the user can report it;
                        // succeededCount can no longer reach imageCount, so this run never
                        // submits.
                        view.showToast("上传失败，请将错误码" + i + "反馈给我们的工作人员"
                                + "我们会及时给您解决");
                    }
                });
            }

            @Override
            public void onUploadSucceed(final FileInfo result) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // URLs are appended in completion order, which may differ from image
                        // order; e.g. three uploads give "a,b,c,", which is cut to "a,b,c".
                        urlBuffer.append(result.url).append(",");
                        succeededCount++;
                        // Submit once every image has been uploaded, without the trailing comma
                        if (succeededCount == imageCount)
                            submitFeedback(urlBuffer.toString().substring(0, urlBuffer.length() - 1));
                    }
                });
            }

            @Override
            public void onUploadProgress(long totalSize, long uploadedSize) {
            }

            @Override
            public void onUploadStateChange(ITask.TaskState state) {
            }
        });

        uploadFileTask.setAuth(sign);
        AppApplication.uploadManager.upload(uploadFileTask);
    }

    /**
     * Resets the shared counters and buffer first, so a second submit starts from zero.
     */
    private void compressImages(final List<LabeledRecord> images) {
        uploadedCount = 0;
        succeededCount = 0;
        imageCount = images.size();
        urlBuffer.setLength(0);
        // Compression runs per image on the io scheduler; results come back one at a time on the
        // main thread, and each one starts its own upload.
        Observable.fromIterable(images).subscribeOn(Schedulers.io()).map(new Function<LabeledRecord, LabeledRecord>() {
            @Override
            public LabeledRecord apply(LabeledRecord labeledRecord) throws Exception {
                // Reads the original path from the label and stores the compressed file's path in
                // the title for uploadFile.
                String compressedFile = ImageUtils.compressImage(labeledRecord.getLabel(), 720, 720);
                labeledRecord.setTitle(compressedFile);
                labeledRecord.setCount(1);

                return labeledRecord;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LabeledRecord>() {
            @Override
            public void accept(LabeledRecord item) throws Exception {
                uploadedCount++;
                // isLast is true for the final item; e.g. with 3 images the third accept passes
                // true.
                uploadImage(item, uploadedCount == images.size());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any compression error ends the stream, so loading is hidden here and nothing is
                // submitted.
                view.hideLoading();
                view.showToast("图片处理失败");
            }
        });
    }

    @Override
    public void submit(List<LabeledRecord> records, String feedbackContent, int feedbackType) {
        // Empty text stops here with a prompt, before loading is shown.
        if (feedbackContent.equals("")) {
            view.showToast("请输入反馈意见");
            return;
        }
        view.showLoading();
        content = feedbackContent;
        type = feedbackType;

        // A null or empty image list skips uploading and submits with an empty URL string.
        if (records != null && records.size() > 0) {
            compressImages(records);
        } else {
            submitFeedback("");
        }
    }
}
