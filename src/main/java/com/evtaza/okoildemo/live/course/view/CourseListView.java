package com.evtaza.okoildemo.live.course.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.live.course.model.CourseListEntity;

import java.util.List;

/**
 *  课堂列表展示接口
 */

public interface CourseListView extends LoadingView{

    /**
     * 将model数据渲染到View层显示
     * @param banners banner的数据
     * @param courses listItem的数据
     */
    void showCourses(List<CourseListEntity.CourseListInfo> banners, List<CourseListEntity.CourseListInfo> courses);

    /**
     * 加载是否完毕
     * @param hasNext
     */
    void finishRefresh(boolean hasNext);
}
