/*
 * Contract for a course details screen: LoadingView's loading calls plus showing one fetched
 * course detail.
 */
package com.evtaza.okoildemo.live.course.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.live.course.model.CourseDetailsEntity;

/**
 *
 * 创建课程详情接口
 */

public interface CourseView extends LoadingView {
    void showCourseDetail(CourseDetailsEntity courseDetail);
}
