/*
 * Presenter that fetches course data through the shared API service and passes results to one of
 * two views, chosen by the constructor that built it. The details view gets a loading indicator
 * and then either showCourseDetail or a toast; the list view gets paged results. The banners and
 * courses lists are created here and handed to the list view once, in the constructor. The view's
 * adapter therefore reads these same list objects, and each later clear or addAll becomes visible
 * after finishRefresh. Each request hides its loading indicator in its onFinish callback.
 */
package com.evtaza.okoildemo.live.course.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.api.SslApiClient;
import com.evtaza.okoildemo.live.course.model.CourseDetailsEntity;
import com.evtaza.okoildemo.live.course.model.CourseListEntity;
import com.evtaza.okoildemo.live.course.view.CourseView;
import com.evtaza.okoildemo.live.course.view.CourseListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程表现层实现类
 */
public class CoursePresenterImpl implements CoursePresenter{

    /**
     * Only the view matching the constructor used is set: loadCourses needs the list constructor,
     * and loadCourseDetail and loadLiveDetail need the details one.
     */
    private CourseView detailView;
    private CourseListView listView;
    /**
     * Holds the first page's response; the live-info items of later pages are appended to its
     * list, but it is never passed to a view.
     */
    private CourseListEntity listResponse;
    private List<CourseListEntity.CourseListInfo> banners = new ArrayList<>();
    private List<CourseListEntity.CourseListInfo> courses = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and advances only on success, so a failed load-more
     * retries the same page.
     */
    private int pageNum = 1;
    /**
     * Last paging flag reported by the server, starting false; onError reuses it so the view's
     * pull mode keeps its previous state.
     */
    private boolean hasNext;

    public CoursePresenterImpl(CourseView detailView) {
        this.detailView = detailView;

    }

    // 构造课程列表
    public CoursePresenterImpl(CourseListView listView) {
        this.listView = listView;
        pageNum = 1;
        // Gives the view the still-empty shared lists so it can build its adapter before any data
        // arrives; finishRefresh later relies on that adapter existing.
        listView.showCourses(banners,courses);
    }

    // 课程详情
    @Override
    public void loadCourseDetail(String courseId) {
        detailView.showLoading();
        // The isLiveApply request for this course id; the reply reaches the screen through
        // showCourseDetail.
        SslApiClient.INSTANCE.getService().isLiveApply(courseId).enqueue(new ApiCallback<CourseDetailsEntity>() {
            @Override
            protected void onFinish() {
                super.onFinish();
                detailView.hideLoading();
            }

            @Override
            protected void onSuccess(CourseDetailsEntity data, PageInfo page) {
                detailView.showCourseDetail(data);
            }

            @Override
            protected void onError(String msg) {
                detailView.showToast(msg);
            }
        });
    }

    // 课程列表
    @Override
    public void loadCourses(final boolean refresh) {
        listView.showLoading();
        // A refresh restarts at page 1, and the shared lists are emptied when its response
        // arrives, so a failed refresh keeps the list shown.
        if (refresh){
            pageNum = 1;
        }
        // The page size is 10. For example, after a refresh and one load-more have both succeeded,
        // pageNum is 3.
        SslApiClient.INSTANCE.getService()
                .getLiveIndex(pageNum,10)
                .enqueue(new ApiCallback<CourseListEntity>() {
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        listView.hideLoading();
                    }

                    @Override
                    protected void onSuccess(CourseListEntity data, PageInfo page) {
                        if (refresh){
                            banners.clear();
                            courses.clear();
                            if (listResponse != null){
                                listResponse.getLiveInfoList().clear();
                            }
                        }
                        // 课程列表的listResponse为空时,将loading回调过来的data赋值给它,
                        // 不为空时,将data中的数据填充到listResponse
                        if (listResponse == null) {
                            listResponse = data;
                        }else {
                            listResponse.getLiveInfoList().addAll(data.getLiveInfoList());
                        }
                        // Banners are taken only from refresh responses, so a load-more page's
                        // banner list is ignored.
                        if (refresh){
                            banners.addAll(data.getBannerList());
                        }
                        // Example: a successful refresh loads page 1 and leaves pageNum at 2 for
                        // the next pull-up.
                        pageNum += 1;
                        courses.addAll(data.getLiveInfoList());
                        hasNext = page.getHasNext();
                        listView.finishRefresh(hasNext);
                    }

                    @Override
                    protected void onError(String msg) {
                        listView.showToast(msg);
                        // Still ends the pull gesture, with the previous hasNext value.
                        listView.finishRefresh(hasNext);
                    }
                });
    }

    //课程直播详情
    @Override
    public void loadLiveDetail(String liveId) {
        detailView.showLoading();
        // The applyLive request uses the same display path as loadCourseDetail, so its reply also
        // updates the details button and page.
        SslApiClient.INSTANCE.getService()
                .applyLive(liveId)
                .enqueue(new ApiCallback<CourseDetailsEntity>() {
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        detailView.hideLoading();
                    }

                    @Override
                    protected void onSuccess(CourseDetailsEntity data, PageInfo page) {
                        detailView.showCourseDetail(data);
                    }

                    @Override
                    protected void onError(String msg) {
                        detailView.showToast(msg);
                    }
                });
    }


}
