// Stand-in for Alibaba Sophix's SophixManager (hot patching): there is no patch service, so
// querying for a patch finds none and loads nothing.
package com.taobao.sophix;

public class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
    }
}
