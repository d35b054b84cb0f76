/*
 * Operations a course screen can ask for: loading one course's detail, loading the paged course
 * list, and loading live detail.
 */
package com.evtaza.okoildemo.live.course.presenter;

public interface CoursePresenter {
    // 加载课程详情
    void loadCourseDetail(String courseId);

    // 加载课程
    void loadCourses(boolean isRefresh);

    // 加载课程直播详情
    void loadLiveDetail(String liveId);
}
