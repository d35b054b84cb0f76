// Stand-in for the UpdateFun update checker: there is no update server, so the lifecycle hooks
// do nothing.
package cn.hugeterry.updatefun;

import android.app.Activity;

public class UpdateFunGO {

    private UpdateFunGO() {
    }

    public static void onResume(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }
}
