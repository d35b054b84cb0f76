package com.evtaza.okoildemo.mine;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.File;

/** What a user's fingers and eyes do on the Mine screens: type, read the last toast, pick a picture. */
final class Screens {

    private Screens() {
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Puts a small PNG picture where the phone's gallery keeps them; returns its path. */
    static String pictureInGallery(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                image.setRGB(x, y, 0x1E8CC8);
            }
        }
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    /** The first view of the given type under root. */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
