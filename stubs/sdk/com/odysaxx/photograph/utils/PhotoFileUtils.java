// Stand-in for the odysaxx photo picker's PhotoFileUtils: makes the empty .jpg a camera capture is
// written to.
package com.odysaxx.photograph.utils;

import android.content.Context;

import java.io.File;

public class PhotoFileUtils {

    private PhotoFileUtils() {
    }

    /**
     * Creates a new empty, timestamp-named .jpg in the app's external pictures folder (the cache
     * folder when there is no external storage) and returns it.
     */
    public static File createTmpFile(Context context) {
        return FileUtils.createImageFile(context);
    }
}
