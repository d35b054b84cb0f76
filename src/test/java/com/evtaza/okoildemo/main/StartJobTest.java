/*
 * Follows the first launch. The launcher intent opens WelcomeActivity, whose four-page ViewPager
 * guide ends in a start button on the last page. Tapping it finishes the guide, stores
 * isFirstSplash as true in the "share" preferences and starts MainActivity with IndexFragment
 * shown. The test then taps the four tabs in reverse order, checking after each that the matching
 * fragment is shown and the tab is selected. Finally it sends two back key presses: the first only
 * shows a toast, the second finishes the activity.
 */
package com.evtaza.okoildemo.main;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.index.view.IndexFragment;
import com.evtaza.okoildemo.live.course.view.CourseFragment;
import com.evtaza.okoildemo.main.view.WelcomeActivity;
import com.evtaza.okoildemo.mine.MineFragment;
import com.evtaza.okoildemo.transfer.view.TransferFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J01: the launcher's first-run guide leads to MainActivity's four tabs; back twice leaves. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstRunGuideOpensMainWithFourTabsAndBackTwiceExits() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WelcomeActivity welcome = Host.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ViewPager pager = welcome.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Index 3 is the last of the four pages, counted from zero; the pager is settled before
        // its children are searched for the button.
        pager.setCurrentItem(3);
        Host.settle();
        beginButton(pager).performClick();
        assertTrue(welcome.isFinishing());
        assertTrue(app.getSharedPreferences("share", 0).getBoolean("isFirstSplash", false));

        MainActivity main = Host.next(welcome);
        assertTrue(shown(main) instanceof IndexFragment);
        ViewGroup tabs = main.findViewById(R.id.tab_bar);
        assertEquals(4, tabs.getChildCount());
        Class<?>[] expected = {IndexFragment.class, CourseFragment.class, TransferFragment.class, MineFragment.class};
        // Going from the last tab to the first means every click changes the selection, including
        // the final click on the home tab that was already shown at start.
        for (int i = expected.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            Host.settle();
            assertEquals(expected[i], shown(main).getClass());
            assertTrue(tabs.getChildAt(i).isSelected());
        }

        // onKeyDown is called directly with a back key-down event, so only the activity's own
        // handling of the key is exercised.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /**
     * Searches every child page, because ViewPager's child order need not match page order; it
     * returns the first visible v_begin_experiencing view and fails the test if none is found.
     */
    private static View beginButton(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.v_begin_experiencing);
            if (button != null && button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        throw new AssertionError("the last guide page has no start button");
    }

    /**
     * Returns the last fragment, in manager order, that is added, not hidden and has a view, or
     * null if none qualifies; a hidden fragment kept in the manager is skipped.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // headless fragments (Glide's) have no view
            if (fragment.isAdded() && !fragment.isHidden() && fragment.getView() != null) {
                visible = fragment;
            }
        }
        return visible;
    }
}
