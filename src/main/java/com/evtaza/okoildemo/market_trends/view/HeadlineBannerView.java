/*
 * Shows a horizontal banner of article cards. The view inflates a RecyclerView layout into itself,
 * sizes every card from the screen width, and binds each Article's image, price text and name.
 * Tapping a card opens ArticleActivity with that article as an extra. Nothing shows until setData
 * is called, and the adapter keeps the list it received first.
 */
package com.evtaza.okoildemo.market_trends.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.sylavel.baselibrary.util.CommonUtils;
import com.manyit.mitbase.config.AppConfig;
import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemBannerArticleBinding;
import com.evtaza.okoildemo.databinding.ItemRecyclerViewBinding;
import com.evtaza.okoildemo.market_trends.entity.Article;

import java.util.List;

public class HeadlineBannerView extends LinearLayout {

    private Context context;
    private ItemRecyclerViewBinding binding;
    private BannerAdapter adapter;

    /**
     * Computed once in init from the screen width, so all cards share one size.
     */
    private int itemWidth;
    private int itemHeight;
    private int itemSpacing;

    public HeadlineBannerView(Context context) {
        this(context, null);
    }

    public HeadlineBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadlineBannerView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        init(context, attrs, defStyleAttrs);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttrs) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_recycler_view, this, true);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);

        // Card width is the screen width minus 30 dp, and height keeps a 345:120 ratio using
        // integer division. For example, a 1080 px screen at density 3 gives 1080 - 90 = 990 px
        // wide and 990 * 120 / 345 = 344 px high.
        itemWidth = AppConfig.Screen.width - CommonUtils.dp2px(this.context, 30);
        itemHeight = itemWidth * 120 / 345;
        // The mask image is this much larger than the topic image in both width and height.
        itemSpacing = CommonUtils.dp2px(this.context, 8);
    }

    /**
     * The adapter keeps the list from the first call; later calls only notify it, so updates
     * appear only if they are made to that same list.
     */
    public void setData(List<Article> articles) {
        if (adapter == null) {
            adapter = new BannerAdapter(articles);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    class BannerAdapter extends RecyclerView.Adapter<BindingViewHolder> {

        private List<Article> articles;

        private BannerAdapter(List<Article> articles) {
            this.articles = articles;
        }

        private void bindItem(final ItemBannerArticleBinding binding, int position) {
            // Layout params are written directly on every bind, so recycled holders always get the
            // current card size.
            final Article article = articles.get(position);
            binding.topicImage.getLayoutParams().width = itemWidth;
            binding.topicImage.getLayoutParams().height = itemHeight;
            binding.maskImage.getLayoutParams().width = itemWidth + itemSpacing;
            binding.maskImage.getLayoutParams().height = itemHeight + itemSpacing;
            Glide.with(context).load(article.getImageUrl()).into(binding.topicImage);
            binding.energyBeanText.setText(article.getPayMoneyText());
            binding.textView.setText(article.getNewsName());

            binding.setClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ArticleActivity.class);
                    // The article is passed as a Serializable extra under serializable_data.
                    intent.putExtra("serializable_data", article);
                    context.startActivity(intent);
                }
            });

            // The first card gets 11 dp for tintRes and the rest get 0. The last card gets 11 dp
            // for backgroundRes and the rest get 2 dp, so the row's two ends differ from its
            // middle.
            binding.setTintRes(position == 0 ? CommonUtils.dp2px(context, 11.0F) : 0);
            binding.setBackgroundRes(position == articles.size() - 1 ? CommonUtils.dp2px(context, 11.0F) : CommonUtils.dp2px(context, 2.0F));
            // Applies the bindings now instead of on the next frame, so a recycled holder does not
            // briefly show the previous article.
            binding.executePendingBindings();

        }

        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_banner_article, parent, false));
        }

        @Override
        public void onBindViewHolder(BindingViewHolder holder, int position) {
            bindItem((ItemBannerArticleBinding) holder.getBinding(), position);
        }

        @Override
        public int getItemCount() {
            // A null list yields zero items.
            return articles == null ? 0 : articles.size();
        }
    }

}
