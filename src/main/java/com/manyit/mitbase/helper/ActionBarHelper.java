package com.manyit.mitbase.helper;

import android.support.v7.app.ActionBar;

/**
 * Sets up a screen's action bar the same way on every screen.
 */
public class ActionBarHelper {

    private final ActionBar actionBar;

    public ActionBarHelper(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /**
     * Shows the up arrow; the screen handles android.R.id.home in onOptionsItemSelected.
     */
    public void initialize() {
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
