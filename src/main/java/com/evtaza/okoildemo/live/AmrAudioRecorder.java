/*
 * Records microphone audio through Android's MediaRecorder into AMR files inside one directory and
 * reports a single resulting file path. Each start() call prepares a new timestamp-named segment
 * whose path is appended to segmentPaths. stop() stops and releases the recorder if one is
 * running, then calls mergeSegments. With singleSegment true, mergeSegments returns the first
 * segment as is. Otherwise it concatenates every segment into a fresh file and deletes the segment
 * files. getFilePath and getFileName only hold results after stop has succeeded.
 */
package com.evtaza.okoildemo.live;

import android.media.MediaRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

public class AmrAudioRecorder {
    private MediaRecorder recorder;
    private String directory;
    private boolean recording;
    /**
     * While true, mergeSegments uses the first recorded path as the result and copies nothing.
     */
    private boolean singleSegment = true;
    /**
     * Paths of each file set up by prepareOutput, kept in recording order so they are merged in
     * the order they were recorded.
     */
    private ArrayList<String> segmentPaths = new ArrayList<String>();
    private String fileName;
    private String filePath;

    public AmrAudioRecorder(String audioFileDirectory) {
        directory = audioFileDirectory;
        // Adds a trailing slash so that directory + fileName forms a path, e.g. "/a/b" becomes
        // "/a/b/".
        if (!directory.endsWith("/")) {
            directory += "/";
        }
        initRecorder();
    }

    private boolean mergeSegments() {
        boolean result = true;
        if (singleSegment) {
            // Throws IndexOutOfBoundsException if no segment was ever prepared, so start must run
            // before stop.
            filePath = segmentPaths.get(0);
        } else {
            fileName =  new Date().getTime() + ".amr";
            String dstFilePath = directory + fileName;
            try {
                FileOutputStream fos = new FileOutputStream(dstFilePath);
                File file;
                FileInputStream fis;
                int size = segmentPaths.size();
                for (int i = 0; i < size; i++) {
                    file = new File(segmentPaths.get(i));
                    fis = new FileInputStream(file);
                    if (i > 0) {
                        // Every AMR file begins with the 6-byte header "#!AMR\n"; segments after
                        // the first skip it so the merged file has exactly one header.
                        for (int j = 0; j < "#!AMR\n".getBytes().length; j++) {
                            fis.read(); // 跳过后续分段的 AMR 文件头
                        }
                    }
                    int temp;
                    byte[] data = new byte[512];
                    while ((temp = fis.read(data)) != -1) {
                        fos.write(data, 0, temp);
                    }
                    fis.close();
                    fos.flush();
                    // Each segment is deleted only after it is copied; if an IOException occurs,
                    // the remaining segments stay on disk and filePath keeps its old value.
                    file.delete(); // 删除临时语音分段文件
                }
                fos.flush();
                fos.close();
                filePath = dstFilePath;
            } catch (IOException e) {
                result = false;
                e.printStackTrace();
            }
        }
        return result;
    }

    private void initRecorder() {
        recorder = new MediaRecorder();
    }

    private void prepareOutput() {
        File audioDir = new File(directory);
        if (!audioDir.exists() || !audioDir.isDirectory()) {
            throw new IllegalArgumentException("[AMRAudioRecorder] audioFileDirectory is a not valid directory!");
        }
        // The name is the current time in milliseconds, and getFileName returns it.
        fileName = new Date().getTime() + ".amr";
        String tempFilePath = audioDir.getAbsolutePath() + "/" + fileName;
        segmentPaths.add(tempFilePath);
        recorder.setOutputFile(tempFilePath);
        // The microphone is the input, and the output is AMR narrow-band in an AMR_NB container.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean start() {
        prepareOutput();
        try {
            // On failure start returns false, but this segment's path is already in segmentPaths.
            recorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        boolean result = true;
        if (recorder != null) {
            recorder.start();
            recording = true;
        } else {
            result = false;
        }
        return result;
    }

    public boolean stop() {
        boolean result;
        // If nothing is recording, only the segments already on disk are merged.
        if (!recording) {
            result = mergeSegments();
        } else if (recorder != null) {
            recorder.stop();
            // release frees the native recorder, and the field is cleared because a released
            // MediaRecorder cannot be used again.
            recorder.release();
            recorder = null;
            recording = false;
            result = mergeSegments();
        } else {
            result = false;
        }
        return result;
    }
}
