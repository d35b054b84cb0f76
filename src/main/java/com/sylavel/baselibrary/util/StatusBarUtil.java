/*
 * Makes an activity's status bar transparent or tinted and switches its icons between dark and
 * light. Both public window methods set the window flags by API level and set fitsSystemWindows on
 * the first content child. They then add views to the decor view: a black overlay whose opacity
 * comes from statusBarAlpha and, for tinting, a status-bar-sized view in the chosen color. Those
 * views are found again by id, so repeated calls recolor them instead of stacking new ones. Icon
 * color goes through Flyme, then MIUI, then the Android 6.0 flag, taking the first that applies;
 * below API 19 the window methods do nothing.
 */
package com.sylavel.baselibrary.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.sylavel.baselibrary.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

/**
 * 沉浸状态栏工具类
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context){
        int result = 0;
        // Looks the framework dimen up by name. If the resource is absent, the id is 0 and the
        // height stays 0, so the added views get zero height.
        int resourceId = context.getResources().getIdentifier("status_bar_height","dimen","android");
        if (resourceId>0){
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 创建透明的状态栏
     */
    public static void setTranslucent(Activity activity, float statusBarAlpha) {
        setTranslucentWindow(activity.getWindow(), statusBarAlpha);
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int statusColor, float statusBarAlpha){
        setWindowStatusBarColor(activity.getWindow(), statusColor, statusBarAlpha);
    }

    /**
     * 状态栏字体黑色
     */
    public static void setLightMode(Activity activity, boolean dark){
        if(activity != null){
            // A null activity is ignored and the icons stay unchanged.
            setStatusBarDarkIcon(activity.getWindow(),dark);
        }
    }

    private static void addTranslucentView(ViewGroup container, float statusBarAlpha) {
        if (Build.VERSION.SDK_INT >= 19) {
            // Alpha is scaled to the 0..255 range, so a fraction between 0 and 1 is expected: 0.2
            // gives 51 and 0.3 gives 76.
            int alpha = (int) (255 * statusBarAlpha);
            View view = container.findViewById(R.id.status_bar_util_translucent_view);
            // Reuse by id means a second call only updates the color. A new view is appended last,
            // so it draws over the container's earlier children.
            if (view == null) {
                view = new View(container.getContext());
                view.setId(R.id.status_bar_util_translucent_view);
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getStatusBarHeight(container.getContext())));
            }
            view.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        }
    }

    /**
     * 添加一个空的view，该view填充状态栏的空间
     *
     * @param container        根布局
     * @param statusBarColor   状态栏颜色
     * @param fixMarginTop     是否显示该view
     */
    private static void addFakeStatusBarView(ViewGroup container, int statusBarColor, boolean fixMarginTop) {
        addFakeStatusBarView(container, statusBarColor, fixMarginTop, false);
    }

    /**
     * 添加一个空的view，该view填充状态栏的空间
     *
     * @param container        根布局
     * @param statusBarColor   状态栏颜色
     * @param fixMarginTop     是否显示该view
     * @param assFirstContentView   插入到container的第一个位置
     */
    private static void addFakeStatusBarView(ViewGroup container, int statusBarColor, boolean fixMarginTop, boolean assFirstContentView) {
        if (Build.VERSION.SDK_INT >= 19) {
            View statusBarView = container.findViewById(R.id.status_bar_util_fake_status_bar_view);
            // Only a newly created view gets a position; an existing one keeps its place even if
            // assFirstContentView changes.
            if (statusBarView == null) {
                statusBarView = new View(container.getContext());
                statusBarView.setId(R.id.status_bar_util_fake_status_bar_view);
                if(assFirstContentView){//添加到DecorView第一个位置
                    container.addView(statusBarView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            getStatusBarHeight(container.getContext())));
                }else{
                    container.addView(statusBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            getStatusBarHeight(container.getContext())));
                }
            }
            statusBarView.setBackgroundColor(statusBarColor);
            // When fixMarginTop is false, the view is kept but hidden with GONE, so it takes no
            // space.
            if (fixMarginTop) {
                statusBarView.setVisibility(View.VISIBLE);
            } else {
                statusBarView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置状态栏全透明
     */
    public static void setTranslucentWindow(Window window, float statusBarAlpha) {
        if (Build.VERSION.SDK_INT >= 19) {
            // On API 21+ the window draws its own transparent status bar, and the layout flags let
            // content extend beneath it. On API 19 and 20 the translucent-status flag does that
            // job.
            if (Build.VERSION.SDK_INT >= 21) {
                //5.0以上系统设置状态栏透明
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                //设置系统UI元素可见性
                int option = window.getDecorView().getSystemUiVisibility() |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |   //全屏显示应用，状态栏不隐藏但会被覆盖。
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                window.getDecorView().setSystemUiVisibility(option);
            } else {
                //4.4-5.0设置状态栏透明
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            ViewGroup mContentView = (ViewGroup) window.getDecorView();
            // If the content container has no child yet, the margin step is skipped but the
            // overlay is still added.
            View mContentChild = ((ViewGroup) window.getDecorView().findViewById(android.R.id.content)).getChildAt(0);
            int statusBarHeight = getStatusBarHeight(window.getContext());
            if (mContentChild != null) {
                // The cast requires the content child's params to be FrameLayout.LayoutParams.
                // Setting topMargin rather than adding to it keeps repeated calls from shifting
                // the content further.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContentChild.getLayoutParams();
                ViewCompat.setFitsSystemWindows(mContentChild, true);
                //使内容部分向上偏移状态栏的高度
                params.topMargin = -statusBarHeight;
                mContentChild.setLayoutParams(params);
            }
            addTranslucentView(mContentView, statusBarAlpha);
        }
    }

    /**
     * 设置状态栏颜色
     */
    public static void setWindowStatusBarColor(Window window, int statusColor, float statusBarAlpha) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                //5.0以上系统设置状态栏透明
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Unlike setTranslucentWindow, no layout-fullscreen flag is set here, and the
                // content child's margin is left as it is.
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                //4.4-5.0设置状态栏透明
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            ViewGroup mContentView = (ViewGroup) window.getDecorView();
            View mContentChild = ((ViewGroup) window.getDecorView().findViewById(android.R.id.content)).getChildAt(0);
            if (mContentChild != null) {
                ViewCompat.setFitsSystemWindows(mContentChild, true);
            }
            // The colored view goes in before the overlay, so on first creation the black overlay
            // sits above it and darkens the chosen color by statusBarAlpha. Both views are
            // appended to the decor view.
            addFakeStatusBarView(mContentView, statusColor, true);
            addTranslucentView(mContentView, statusBarAlpha);
        }
    }
    /**
     * 设置状态栏图标为深色或浅色，依次按Flyme、MIUI、Android 6.0的方式处理
     * @param window 需要设置的窗口
     * @param dark 是否把状态栏文字及图标颜色设置为深色
     */
    private static void setStatusBarDarkIcon(Window window, boolean dark) {
        // Order matters: a Flyme or MIUI device uses only its own branch, even on API 23+, though
        // the MIUI branch applies the standard flag itself. Other devices below 6.0 get no change.
        if (isFlyme()) {
            setFlymeDarkIcon(window, dark);
        } else if (isMiui()){
            setMiuiDarkIcon(window, dark);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setMarshmallowDarkIcon(window, dark);
        }
    }
    private static float statusBarAlpha = Build.VERSION.SDK_INT >= 21 ? 0.2f : 0.3f;
    /**
     * 检查是否为Flyme 4.0或更高版本
     */
    public static boolean isFlyme() {
        /* 获取魅族系统操作版本标识*/
        final String SYSTEM_VERSION = "Flyme_OS_4";
        // Looks for the Flyme marker in the build fingerprint or incremental version, or for a
        // "Flyme OS" 4, 5 or 6 string in the display id, ignoring case.
        return Build.FINGERPRINT.contains(SYSTEM_VERSION)
                || Build.VERSION.INCREMENTAL.contains(SYSTEM_VERSION)
                || Pattern.compile("Flyme OS [4|5|6]", Pattern.CASE_INSENSITIVE).matcher(Build.DISPLAY).find();
    }

    /**
     * 设置android6.0的字体图标颜色
     */
    @TargetApi(23)
    private static void setMarshmallowDarkIcon(Window window, boolean dark) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        if (dark) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark icons, so dark sets it and false clears
            // it; the other visibility bits are kept.
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(systemUiVisibility);
    }

    /**
     * 检查是否为MIUI V6及以上版本
     */
    public static boolean isMiui() {
        boolean result = false;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            // Reads the MIUI version property through SystemProperties.get by reflection; "V10"
            // strips to "10" and passes. Any failure, such as a missing class, a null value or
            // non-integer text, leaves the result false.
            String line = (String) method.invoke(null, "ro.miui.ui.version.name");
            String replaceAll = line.replaceAll("[vV]", "");
            int version = Integer.parseInt(replaceAll);
            result = version >= 6;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 设置Flyme状态栏字体为深色或白色
     */
    private static void setFlymeDarkIcon(Window window, boolean dark){
        try {
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields are looked up by reflection. The flag is a static bit and meizuFlags
                // a per-window int, so the bit is toggled in the attributes and written back with
                // setAttributes to take effect. Any reflection failure is logged and leaves the
                // window unchanged.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
            }
        } catch (Exception e) {
            Log.e("StatusBar", "setStatusBarDarkIcon: failed");
        }
    }

    /**
     * 设置MIUI状态栏字体为深色
     */
    private static void setMiuiDarkIcon(Window window, boolean dark){
        Class<? extends Window> clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the argument passed to getInt is ignored.
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. Passing darkModeFlag as the mask changes
            // only that bit, which is set when dark and cleared otherwise.
            extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the reflection above failed, so on 6.0+ the standard flag still takes
        // effect.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            //同时设置6.0以上版本的字体颜色
            int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
            if (dark) {
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(systemUiVisibility);
        }
    }
}
