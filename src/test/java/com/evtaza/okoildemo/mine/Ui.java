package com.evtaza.okoildemo.mine;

import android.app.Dialog;
import android.view.View;

import com.evtaza.okoildemo.Host;

import org.robolectric.shadows.ShadowDialog;

/** What a user looks at in these tests: a list row that shows a text, the dialog shown last. */
public final class Ui {

    private Ui() {
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    public static View row(View root, String text) {
        View view = Host.find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen");
        }
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Whether the dialog shown last is up and shows the text. */
    public static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && Host.find(dialog, text) != null;
    }

    /** The window of the dialog shown last. */
    public static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog shown");
        }
        return dialog.getWindow().getDecorView();
    }
}
