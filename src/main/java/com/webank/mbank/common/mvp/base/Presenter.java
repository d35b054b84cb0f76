/*
 * Lifecycle hooks resume, pause and destroy shared by presenters.
 */
package com.webank.mbank.common.mvp.base;

/**
 *
 *所有MVP中 <code>Presenter</code> 接口最基本实现
 */
public interface Presenter {

    void resume();

    void pause();

    void destroy();
}
