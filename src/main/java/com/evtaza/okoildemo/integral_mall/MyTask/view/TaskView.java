/*
 * Callbacks the task list screen implements: showing items, ending a refresh, task completion,
 * empty state and closing the page.
 */
package com.evtaza.okoildemo.integral_mall.MyTask.view;

import com.evtaza.okoildemo.base.LoadingView;

import java.util.List;

public interface TaskView extends LoadingView {

    void showTasks(List<Object> items);

    void finishRefresh(boolean remain);

    void onTaskCompleted();

    void showEmpty();

    void closePage();
}
