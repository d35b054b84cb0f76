/*
 * RecyclerView adapter that shows an optional banner row followed by one row per course. Both are
 * read from list references it keeps without copying, so changes made by the lists' owner appear
 * after a notify call. When the banner list is non-empty, position 0 is the banner and every
 * course row shifts down by one. headerCount is recomputed in getItemCount and carries that offset
 * to getItemViewType and bindHolder. Tapping a banner page or a course row opens
 * CourseDetailsActivity with a title, a page URL, a live id and a status extra.
 */
package com.evtaza.okoildemo.live.course.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sylavel.baselibrary.view.banner.BannerItem;
import com.sylavel.baselibrary.view.banner.BannerView;
import com.manyit.mitbase.config.AppConfig;
import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemCouresBannerViewBinding;
import com.evtaza.okoildemo.databinding.ItemCouresBinding;
import com.evtaza.okoildemo.live.course.model.CourseListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程适配器
 */

public class CourseAdapter extends RecyclerView.Adapter {

    // banner
    private final int typeBanner = 0;
    // 课程条目
    private final int typeItem = 1;
    // 构造参数
    private Context context;
    /**
     * Banner entries; only their title, image, URL and live id are used.
     */
    private List<CourseListEntity.CourseListInfo> banners;
    private List<CourseListEntity.CourseListInfo> courses;
    // banner占用的条目数
    private int headerCount;

    /**
     * Stores the given references; whoever mutates the lists must call a notify method afterwards.
     */
    public CourseAdapter(Context context, List<CourseListEntity.CourseListInfo> banners,
                         List<CourseListEntity.CourseListInfo> courses) {
        this.context = context;
        this.banners = banners;
        this.courses = courses;
    }

    /**
     * 构造banner,执行回调方法
     *
     * @param binding
     */
    private void bindBanner(final ItemCouresBannerViewBinding binding) {
        // Rebuilt from the current banners each time the banner row is bound.
        List<BannerItem> data = new ArrayList<>(banners.size());
        for (CourseListEntity.CourseListInfo info : banners) {
            data.add(new BannerItem(info.getTitle(), info.getImage(), ""));
        }
        // The height keeps a 180:375 ratio to screen width. For example, a width of 1080 gives
        // 1080*180/375 = 518 with integer division.
        binding.bannerView.getLayoutParams().height = AppConfig.Screen.width * 180 / 375;
        binding.bannerView.setData(data).setOnItemClickListener(new BannerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked page position indexes banners directly.
                Intent intent = new Intent(binding.getRoot().getContext(), CourseDetailsActivity.class);
                intent.putExtra("mTitle", banners.get(position).getTitle());
                intent.putExtra("mLoadUrl", banners.get(position).getUrl());
                intent.putExtra("liveId", banners.get(position).getLiveId());
                // A literal non-empty status is passed, so the details screen shows its button
                // row, which it hides only when this extra is empty.
                intent.putExtra("liveStatusCn", "liveStatusCn");
                binding.getRoot().getContext().startActivity(intent);
            }
        }).start();
        binding.executePendingBindings();
    }

    /**
     * 构造课程界面
     * @param binding
     * @param position
     */
    private void bindCourse(final ItemCouresBinding binding, int position) {

        final CourseListEntity.CourseListInfo courseInfo = courses.get(position);
        // A gray background shows behind the image view while Glide loads the small image into it.
        binding.ivStation.setBackgroundResource(R.color.bg_tag_gray);
        // 图片加载
        Glide.with(context).load(courseInfo.getSmallImage())
                .listener(new RequestListener<String, GlideDrawable>() {
                    // Both callbacks return false, so Glide handles the result normally; the
                    // listener only logs failures.
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // 请求失败
                        Log.e("load", String.valueOf(e));
                        return false;
                    }
                }).into(binding.ivStation);

        // 根据状态设置标签背景
        if (courseInfo.getStatusValue().equals("00")) {
            binding.tvStatus.setBackgroundResource(R.drawable.bg_item_course_green_tag);
        } else if (courseInfo.getStatusValue().equals("01")) {
            binding.tvStatus.setBackgroundResource(R.drawable.bg_item_course_red_tag);
        } else if (courseInfo.getStatusValue().equals("02")) {
            binding.tvStatus.setBackgroundResource(R.drawable.bg_item_course_blue_tag);
        }

        // Supplies the row's bound text fields through the layout's bindings.
        binding.setItem(courseInfo);
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(binding.getRoot().getContext(), CourseDetailsActivity.class);
                intent.putExtra("mTitle", courseInfo.getLiveTitle());
                intent.putExtra("mLoadUrl", courseInfo.getH5LiveSite());
                intent.putExtra("liveId", courseInfo.getLiveId());
                // The real status code is passed, so the details button row shows whenever this
                // code is non-empty.
                intent.putExtra("liveStatusCn", courseInfo.getStatusValue());
                binding.getRoot().getContext().startActivity(intent);
            }
        });
        // Forces the pending bindings to run now rather than on the next frame.
        binding.executePendingBindings();
    }

    /**
     * 创建Holder
     *
     * @param parent
     * @param viewType
     * @return
     */
    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only these two types, so one branch always sets binding.
        ViewDataBinding binding = null;
        switch (viewType) {
            case typeBanner:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                        .item_coures_banner_view, parent, false);
                break;
            case typeItem:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_coures, parent,
                        false);
                break;
        }
        return new BindingViewHolder(binding);
    }

    /**
     * 填充Holder
     * @param holder 基类Holder
     * @param position
     */
    public void bindHolder(BindingViewHolder holder, int position) {
        // The course index is the adapter position minus headerCount. For example, with banners
        // present, position 1 maps to courses.get(0).
        int type = getItemViewType(position);
        switch (type) {
            case typeBanner:
                bindBanner((ItemCouresBannerViewBinding) holder.getBinding());
                break;
            case typeItem:
                bindCourse((ItemCouresBinding) holder.getBinding(), position - headerCount);
                break;
        }
    }



    @Override
    public int getItemCount() {
        // headerCount is recomputed only here, so getItemViewType and bindHolder depend on this
        // having run after the banner list last changed. For example, 2 banners and 5 courses give
        // 6 rows.
        headerCount = banners.size() > 0 ? 1 : 0;
        return courses.size() + headerCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerCount == 0){
            return typeItem;
        }
        if (position == 0) {
            return typeBanner;
        }
        return typeItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
