/*
 * Course list fragment built around a pull-to-refresh RecyclerView. Pulling down reloads page 1
 * and pulling up loads the next page, both through CoursePresenterImpl. The presenter, built in
 * initFromBundle, immediately calls showCourses, which wraps the presenter's own lists in a
 * CourseAdapter. finishRefresh then notifies that adapter and ends the gesture. Each onResume
 * starts a fresh refresh, and a non-empty tag set through withTag hides the fragment's own title
 * bar.
 */
package com.evtaza.okoildemo.live.course.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseFragment;
import com.evtaza.okoildemo.databinding.FragmentCourseBinding;
import com.evtaza.okoildemo.live.course.model.CourseListEntity;
import com.evtaza.okoildemo.live.course.presenter.CoursePresenter;
import com.evtaza.okoildemo.live.course.presenter.CoursePresenterImpl;
import com.evtaza.okoildemo.utils.StringUtils2;

import java.util.List;

public class CourseFragment extends BaseFragment implements  CourseListView{

    private FragmentCourseBinding binding;
    private CoursePresenter presenter;
    private CourseAdapter adapter;
    private String tag;

    /**
     * Returns this so the call can be chained onto construction, as CourseActivity does.
     */
    public CourseFragment withTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView)binding.recyclerView.getRefreshableView())
                .setLayoutManager(llm);
        // BOTH allows pull-down refresh and pull-up load-more; finishRefresh narrows this to
        // pull-down only when no next page is reported.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String lable = DateUtils.formatDateTime(getActivity(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Only the header loading layout gets the refresh time label here; the footer gets
                // its own label in onPullUpToRefresh.
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + lable);
                presenter.loadCourses(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String lable = DateUtils.formatDateTime(getActivity(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + lable);
                presenter.loadCourses(false);
            }
        });
    }

    @Override
    public void initFromBundle(Bundle savedInstanceState) {
        // tag为空时显示标题栏,否则隐藏
        if (StringUtils2.isEmpty(tag)) {
            binding.llTitle.setVisibility(View.VISIBLE);
        } else {
            binding.llTitle.setVisibility(View.GONE);
        }
        // Must exist before initRefresh's listeners and onResume call it. Constructing it also
        // installs the adapter through showCourses.
        presenter = new CoursePresenterImpl(this);
        initRefresh();
    }

    @Override
    public void showCourses(List<CourseListEntity.CourseListInfo> banners,
                            List<CourseListEntity.CourseListInfo> courses) {
        adapter = new CourseAdapter(getActivity(), banners, courses);
        ((RecyclerView) binding.recyclerView.getRefreshableView())
                .setAdapter(adapter);
    }

    @Override
    public void finishRefresh(boolean hasNext) {
        // The adapter exists because the presenter's constructor already called showCourses;
        // notifying it shows the presenter's updated lists.
        adapter.notifyDataSetChanged();
        binding.recyclerView.setMode(hasNext ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
        binding.recyclerView.onRefreshComplete();
    }

    /**
     * 使用相应的布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding created here is used by initFromBundle and every other method.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course, container, false);
        return binding.getRoot();
    }


    /**
     * 重新加载数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, for example when returning from the details screen.
        presenter.loadCourses(true);
    }
}
