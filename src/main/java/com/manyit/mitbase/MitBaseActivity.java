package com.manyit.mitbase;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.manyit.mitbase.helper.ActionBarHelper;

/**
 * Base screen of the library. Screens whose theme gives them an action bar get a helper for it.
 */
public abstract class MitBaseActivity extends AppCompatActivity {

    private ActionBarHelper actionBarHelper;

    /**
     * The helper for this screen's action bar, or null when the theme has none.
     */
    public ActionBarHelper getActionBarHelper() {
        if (actionBarHelper == null) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBarHelper = new ActionBarHelper(actionBar);
            }
        }
        return actionBarHelper;
    }
}
