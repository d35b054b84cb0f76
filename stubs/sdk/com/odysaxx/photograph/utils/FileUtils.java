// Stand-in for the odysaxx photo picker's FileUtils: makes the empty .jpg a camera capture is
// written to.
package com.odysaxx.photograph.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * Creates a new empty, timestamp-named .jpg in the app's external pictures folder (the cache
     * folder when there is no external storage) and returns it. If the file cannot be made on disk
     * it is still returned, so the camera app can write it.
     */
    public static File createImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            dir = context.getCacheDir();
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File file = new File(dir, "IMG_" + stamp + ".jpg");
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, "IMG_" + stamp + "_" + i + ".jpg");
        }
        try {
            file.createNewFile();
        } catch (IOException ignored) {
            // Returned as is; the capture will create it.
        }
        return file;
    }
}
