/*
 * Encodes a Bitmap as PNG bytes held in memory and can recycle the source afterwards.
 */
package com.evtaza.okoildemo.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {
    public static byte[] compressToPng(Bitmap source, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens only after compress has read the pixels, so a caller passing true must
        // not touch source again.
        if (recycle) {
            source.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }
}
