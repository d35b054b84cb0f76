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

/** What a user's finger and eyes do on the Mine screens: tap a text, read the last toast. */
final class Screens {

    private Screens() {
    }

    /** Taps the shown text: the touch goes to it or to the nearest clickable view around it. */
    static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName());
        }
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : view).performClick();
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

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
