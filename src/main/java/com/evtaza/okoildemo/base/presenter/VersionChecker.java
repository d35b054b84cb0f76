package com.evtaza.okoildemo.base.presenter;

public interface VersionChecker {

    /** 加载体系信息 */
    void loadMainData();

    /**
     * 检查版本更新
     * @param isSilent 是否静默模式（不显示loadingView）
     * */
    void checkVersion(boolean isSilent);
}
