/*
 * Drives a live broadcast chat screen. The constructor loads the user's role, then the first
 * message batch, then polls for realtime messages every two seconds while active is true. Voice is
 * recorded in chunks of at most 60 seconds; each chunk, like each image, is uploaded to Tencent
 * COS on a background thread, and the returned access URL is sent to the server as a message or an
 * answer. The Context passed in must be the LiveQuizView that receives all results, and
 * stopPlayback ends the polling.
 */
package com.evtaza.okoildemo.live.presenter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.sylavel.baselibrary.logging.Logger2;
import com.evtaza.okoildemo.AppConstants;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.api.SslApiClient;
import com.evtaza.okoildemo.live.AmrAudioRecorder;
import com.evtaza.okoildemo.live.entity.LiveBroadcastEntity;
import com.evtaza.okoildemo.live.entity.RoleEntity;
import com.evtaza.okoildemo.live.view.LiveQuizView;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class ChatPresenterImpl implements ChatPresenter {
    private LiveQuizView view;
    private AmrAudioRecorder audioRecorder;
    private Handler handler;
    private Runnable timerRunnable;
    /**
     * Seconds counted for the current recording chunk, sent as the voice duration on upload.
     */
    private int elapsedSeconds;
    /**
     * "message" or "reply"; with "/voice" appended it picks the upload path and the send call that
     * follows the upload.
     */
    private String mode;
    private MediaPlayer mediaPlayer;
    private String liveId;
    /**
     * Question id that a reply recording answers, used by sendReplyVoice.
     */
    private String replyToId;
    /**
     * While true, each finished poll schedules the next one.
     */
    private boolean active;
    /**
     * Message time of the latest batch, sent with each realtime poll and replaced after each
     * successful one.
     */
    private String sessionId;
    private CosXmlService cosService;
    private PutObjectRequest uploadTask;
    /**
     * Pause between two polls of the realtime messages.
     */
    private static final long POLL_DELAY_MS = 2000;
    /**
     * Bound to the main looper, so it can post view updates from the upload thread and schedule
     * polls.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Recordings folder under external storage, created on demand by startRecordingTimer.
     */
    private final String audioDir =
            Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/com.evtaza/audio/";

    /**
     * The cast throws ClassCastException unless the Context implements LiveQuizView. active starts
     * true so the poll loop begun by loadLiveInfo keeps running.
     */
    public ChatPresenterImpl(Context context, String liveId) {
        this.view = (LiveQuizView) context;
        this.liveId = liveId;
        active = true;

        // COS client with a 45-second connection timeout and a 30-second socket timeout.
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder()
        .setAppidAndRegion(AppConstants.COS_APP_ID, AppConstants.COS_REGION)
                .setDebuggable(true)
                .setConnectionTimeout(45 * 1000)
                .setSocketTimeout(30 * 1000)
                .builder();

        // Credentials sign requests with a validity of 600 seconds.
        ShortTimeCredentialProvider credentialProvider =
                new ShortTimeCredentialProvider(AppConstants.SECRET_ID, AppConstants.SECRET_KEY, 600L);
        cosService = new CosXmlService(context, config, credentialProvider);

        // Starts the chain: role, then first message batch, then polling.
        loadLiveInfo();
    }

    /**
     * Posts an uploaded voice URL with its duration; sendCallback hides the loading view and
     * toasts errors.
     */
    private void sendVoiceMessage(String url, int seconds) {
        SslApiClient.INSTANCE.getService()
                .sendLiveMessage(liveId, "voice", url, seconds)
                .enqueue(sendCallback);
    }

    /**
     * Uploads any file, not only audio. With liveId "42", mode "message/voice" and fileName
     * "a.amr" the object key is "live/42/message/voice/a.amr" (Android's separator is '/').
     */
    private void uploadAudio(final String mode, final String fileName,
                             final String path, final int seconds) {
        // putObject blocks, so it runs on a new thread; the follow-up send is enqueued from that
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String cosPath = "live/" + liveId + File.separatorChar + mode
                        + File.separatorChar + fileName;
                PutObjectRequest uploadTask =
                        new PutObjectRequest(AppConstants.COS_BUCKET, cosPath, path);
                uploadTask.setSign(600L, null, null);
                try {
                    PutObjectResult result = cosService.putObject(uploadTask);
                    // A mode matching no case uploads the file but sends nothing afterwards.
                    switch (mode) {
                        case "message/voice":
                            sendVoiceMessage(result.accessUrl, seconds);
                            break;
                        case "reply/voice":
                            sendReplyVoice(result.accessUrl, seconds);
                            break;
                        case "message/image":
                            sendImageMessage(result.accessUrl);
                            break;
                    }
                    Logger2.logObject(result.accessUrl);
                } catch (CosXmlClientException e) {
                    // Only failures hide the loading view here; after a successful upload
                    // sendCallback's onFinish does it.
                    hideLoadingOnMainThread();
                    Logger2.debug("QCloudException =" + e.getMessage());
                } catch (CosXmlServiceException e) {
                    hideLoadingOnMainThread();
                    Logger2.debug("QCloudServiceException =" + e.toString());
                }
            }
        }).start();
    }

    /**
     * The upload runs on its own thread; the view is touched only on the main thread.
     */
    private void hideLoadingOnMainThread() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                view.hideLoading();
            }
        });
    }

    private void sendReplyVoice(String url, int seconds) {
        SslApiClient.INSTANCE.getService().answerQuestion(liveId, replyToId, "voice", url, seconds)
                .enqueue(sendCallback);
    }

    /**
     * On error the chain stops here, so the first batch is never loaded and polling never starts.
     */
    private void loadLiveInfo() {
        SslApiClient.INSTANCE.getService().getLiveUserRole(liveId)
                .enqueue(new ApiCallback<RoleEntity>() {
                    @Override
                    protected void onSuccess(RoleEntity data, PageInfo pageInfo) {
                        view.showChatInfo(data);
                        loadLiveStatus();
                    }

                    @Override
                    protected void onError(String msg) {
                        view.showToast(msg);
                    }
                });
    }

    /**
     * sessionId is stored before polling starts so the first realtime request carries it.
     */
    private void loadLiveStatus() {
        SslApiClient.INSTANCE.getService().getLiveMessageFirst(liveId)
                .enqueue(new ApiCallback<LiveBroadcastEntity>() {
                    @Override
                    protected void onSuccess(LiveBroadcastEntity data, PageInfo pageInfo) {
                        sessionId = data.getMessageTime();
                        view.showQuizInfo(data);
                        pollLiveStatus();
                    }

                    @Override
                    protected void onError(String msg) {
                        view.showToast(msg);
                    }
                });
    }

    /**
     * Does nothing while a recorder exists, so repeated starts never open a second recorder. Each
     * tick reposts itself one second later; tick 60 uploads the chunk with 60 seconds and starts a
     * new chunk.
     */
    private void startRecordingTimer() {
        if (audioRecorder == null) {
            view.showRecordingBar();

            File dir = new File(audioDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            audioRecorder = new AmrAudioRecorder(audioDir);
            elapsedSeconds = 0;
            audioRecorder.start();

            // Bound to the calling thread's looper, so this must run on a thread that has one.
            handler = new Handler();
            timerRunnable = new Runnable() {
                @Override
                public void run() {
                    elapsedSeconds++;
                    // 满60秒时上传当前录音并重新开始录音
                    if (audioRecorder != null && elapsedSeconds == 60) {
                        audioRecorder.stop();
                        uploadAudio(mode + "/voice", audioRecorder.getFileName(),
                                audioRecorder.getFilePath(), elapsedSeconds);
                        audioRecorder = null;
                        // Works because audioRecorder was just set to null: it resets
                        // elapsedSeconds to 0 and posts a new runnable, and the current one is not
                        // reposted.
                        startRecordingTimer();
                    } else {
                        handler.postDelayed(timerRunnable, 1000);
                    }
                }
            };
            handler.postDelayed(timerRunnable, 1000);
        }
    }

    @Override
    public void startMessageRecording() {
        mode = "message";
        startRecordingTimer();
    }

    @Override
    public void sendWord(String word) {
        view.showLoading();

        SslApiClient.INSTANCE.getService()
                .sendLiveMessage(liveId, "word", word, 0)
                .enqueue(new ApiCallback<String>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(String message, PageInfo pageInfo) {
                        view.clearChatInput();
                    }

                    @Override
                    protected void onError(String msg) {
                        view.showToast(msg);
                    }
                });
    }

    @Override
    public void stopRecording() {
        if (audioRecorder != null) {
            audioRecorder.stop();
            uploadAudio(mode + "/voice", audioRecorder.getFileName(),
                    audioRecorder.getFilePath(), elapsedSeconds);
            audioRecorder = null;
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void sendImageMessage(String url) {
        SslApiClient.INSTANCE.getService()
                .sendLiveMessage(liveId, "image", url, 0)
                .enqueue(sendCallback);
    }

    /**
     * Shared by the voice, reply and image sends. Success needs no extra work beyond onFinish
     * hiding the loading view.
     */
    private ApiCallback<String> sendCallback = new ApiCallback<String>() {

        @Override
        protected void onFinish() {
            view.hideLoading();
        }

        @Override
        protected void onSuccess(String message, PageInfo pageInfo) {
        }

        @Override
        protected void onError(String msg) {
            view.showToast(msg);
        }
    };

    @Override
    public void sendQuestion(String question) {
        view.showLoading();
        SslApiClient.INSTANCE.getService()
                .sendQuestion(liveId, question).enqueue(new ApiCallback<String>() {

            @Override
            protected void onFinish() {
                view.hideLoading();
            }

            @Override
            protected void onSuccess(String message, PageInfo pageInfo) {
                view.clearQuizInputAndShowQuizTab();
            }

            @Override
            protected void onError(String msg) {
                view.showToast(msg);
            }
        });
    }

    @Override
    public void stopPlayback() {
        // Any player is released, and stopped first if it is playing. active is cleared in every
        // case, which ends the poll loop after its current request.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        active = false;
    }

    @Override
    public void startReplyRecording(String replyId) {
        replyToId = replyId;
        mode = "reply";
        startRecordingTimer();
    }

    /**
     * Each request carries the latest sessionId. Errors show nothing to the user.
     */
    public void pollLiveStatus() {
        SslApiClient.INSTANCE.getService()
                .getLiveMessageRealtime(liveId, sessionId)
                .enqueue(new ApiCallback<LiveBroadcastEntity>() {
                    @Override
                    protected void onFinish() {
                        // Sends the next request POLL_DELAY_MS after each request finishes.
                        if (active) {
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again when the delay ends, so a stopPlayback during
                                    // the two-second wait prevents the next request.
                                    if (active) {
                                        pollLiveStatus();
                                    }
                                }
                            }, POLL_DELAY_MS);
                        }
                    }

                    @Override
                    protected void onSuccess(LiveBroadcastEntity data, PageInfo pageInfo) {
                        sessionId = data.getMessageTime();
                        view.updateQuizInfo(data);
                    }

                    @Override
                    protected void onError(String msg) {
                    }
                });
    }

    @Override
    public void sendImage(String path) {
        view.showLoading();
        uploadAudio("message/image", new Date().getTime() + ".jpg", path, 0);
    }

    @Override
    public void playAudio(String src) {
        // Any current player is stopped if playing and released before the new one is created.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(src);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Starts the player that became prepared, given as the listener argument.
                    mediaPlayer.start();
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Releases the field's player so a later playAudio or stopPlayback finds null.
                    if (ChatPresenterImpl.this.mediaPlayer != null) {
                        ChatPresenterImpl.this.mediaPlayer.stop();
                        ChatPresenterImpl.this.mediaPlayer.release();
                        ChatPresenterImpl.this.mediaPlayer = null;
                    }
                    view.showError();
                }
            });
        } catch (IOException e) {
            // On an IOException the new player is released and cleared, so nothing plays.
            Logger2.log("playAudio IOException" + e.getMessage());
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }
}
