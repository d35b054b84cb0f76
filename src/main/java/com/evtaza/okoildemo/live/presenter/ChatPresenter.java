/*
 * Actions a live chat screen asks of its presenter: recording, sending text, questions and images,
 * replying to questions, and audio playback.
 */
package com.evtaza.okoildemo.live.presenter;

public interface ChatPresenter {
    /**
     * 开始录音
     */
     void startMessageRecording();

   /**
     * 发送字眼
     */
     void sendWord(String word);

   /**
     * 结束录音
     */
     void stopRecording();

   /**
     * 发送问题
     */
     void sendQuestion(String question);

   /**
     * 停止播放音频
     */
     void stopPlayback();

    /**
     * 专家回答
     */
     void startReplyRecording(String answerType);
    /**
     * 上传图片
     */
     void sendImage(String path);

    /**
     * 播放音频
     */
     void playAudio(String url);
     /**
      * Hands a message to the screen for display.
      */
     void showMessage(String message);
}
