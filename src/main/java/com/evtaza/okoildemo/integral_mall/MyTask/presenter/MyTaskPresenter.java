/*
 * Actions the task screen requests: loading tasks, completing a task, fetching a WeChat token.
 */
package com.evtaza.okoildemo.integral_mall.MyTask.presenter;

public interface MyTaskPresenter {

    void loadTasks(boolean reset);

    // 完成任务
    void completeTask(String path);

    // 获取微信令牌
    void fetchWxToken(String path);
}
