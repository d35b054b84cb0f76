package com.evtaza.okoildemo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.manyit.mitbase.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩与旋转. Results are new JPEG files in the app's cache dir; the source files are left
 * alone. A path that can't be decoded gives null.
 */
public class ImageUtils {

    private static final int JPEG_QUALITY = 80;

    /**
     * Decodes the image scaled to fit within maxWidth x maxHeight (aspect kept, never enlarged)
     * and writes it as a JPEG. Returns the new file's path.
     */
    public static String compressImage(String srcPath, int maxWidth, int maxHeight) {
        if (srcPath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // The largest power of two that keeps both sides at or above the target; the exact fit is
        // done by scaling below.
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= maxWidth
                && options.outHeight / (inSampleSize * 2) >= maxHeight) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale < 1) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        String path = saveJpeg(bitmap);
        bitmap.recycle();
        return path;
    }

    /**
     * Turns the image at path upright, as the EXIF orientation of originalPath says (a compressed
     * copy has lost its EXIF data, so the original is read). Returns path itself when no turn is
     * needed, otherwise the path of the turned copy.
     */
    public static String fixOrientation(String path, String originalPath) {
        if (path == null) {
            return null;
        }
        int degree = readDegree(originalPath != null ? originalPath : path);
        if (degree == 0) {
            return path;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        String result = saveJpeg(rotated);
        if (rotated != bitmap) {
            rotated.recycle();
        }
        bitmap.recycle();
        return result != null ? result : path;
    }

    private static int readDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static String saveJpeg(Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            File file = File.createTempFile("img_", ".jpg", BaseApplication.getContext().getCacheDir());
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
