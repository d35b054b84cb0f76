/*
 * Feeds a RecyclerView whose first row is a price card, whose second row is a banner of articles,
 * and whose later rows each show one entry from the headlines list. getItemViewType picks the row
 * kind from the position alone. onCreateViewHolder inflates the matching data-binding layout into
 * a BindingViewHolder, and onBindViewHolder routes that holder to the bind method for its kind.
 * Headline rows subtract two from the adapter position to index the headlines list, so the count
 * is headlines.size() + 2. Tapping a headline opens HeadlineWebViewActivity with that headline as
 * a serializable extra.
 */
package com.evtaza.okoildemo.market_trends.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.HeadlineBannerItemBinding;
import com.evtaza.okoildemo.databinding.HeadlineItemBinding;
import com.evtaza.okoildemo.databinding.HeadlinePriceItemBinding;
import com.evtaza.okoildemo.market_trends.entity.Article;
import com.evtaza.okoildemo.market_trends.entity.ArticleDetail;
import com.evtaza.okoildemo.market_trends.entity.MarketPriceEntity;
import com.evtaza.okoildemo.market_trends.view.HeadlineWebViewActivity;

import java.util.List;

public class ArticleListAdapter extends RecyclerView.Adapter {
    /**
     * Chooses the price on the top row: "1" binds the FGW price and any other value binds the
     * crude oil price. It must not be null, because bindPriceHolder calls equals on it.
     */
    private String type;
    private MarketPriceEntity priceInfo;
    private List<Article> articles;
    /**
     * Backs every row from position 2 onward. The constructor stores all lists as passed, so later
     * changes to them show up on the next bind.
     */
    private List<ArticleDetail> headlines;

    /**
     * View type codes returned by getItemViewType and switched on in both createBindingHolder and
     * bindViewHolder, so they must stay distinct.
     */
    private final int TYPE_PRICE = 1;
    private final int TYPE_BANNER = 2;
    private final int TYPE_HEADLINE = 3;

    public ArticleListAdapter(String type, MarketPriceEntity priceInfo,
                              List<Article> articles, List<ArticleDetail> headlines) {
        this.type = type;
        this.priceInfo = priceInfo;
        this.articles = articles;
        this.headlines = headlines;
    }

    /**
     * The whole articles list goes to the one banner view, so this row needs no position.
     */
    private void bindArticleListHolder(HeadlineBannerItemBinding binding) {
        binding.banner.setData(articles);
        binding.executePendingBindings();
    }

    /**
     * Position here is already an index into headlines, shifted down by two from the adapter
     * position.
     */
    private void bindHeadlineHolder(final HeadlineItemBinding binding, int position) {
        final ArticleDetail headline = headlines.get(position);
        // The frame is set back to VISIBLE on the image path because a recycled holder may still
        // carry GONE from an earlier headline that had no image.
        if (headline.hasImage()) {
            binding.flImage.setVisibility(View.VISIBLE);
            Glide.with(binding.getRoot().getContext())
                    .load(headline.getImageUrl())
                .into(binding.ivTopic);
        } else {
            binding.flImage.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind so that it captures this position's headline and
        // not one from a recycled row.
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(binding.getRoot().getContext(),
                        HeadlineWebViewActivity.class);
                // The headline travels under the key "serializable_data". putExtra accepts it here
                // because ArticleDetail implements Serializable.
                intent.putExtra("serializable_data", headline);
                binding.getRoot().getContext().startActivity(intent);
            }
        });
        // The visible flag is false only for the last headline. With 5 headlines, index 4 (adapter
        // position 6) gets false.
        binding.setVisible(position != headlines.size()-1);
        binding.setItem(headline);
        binding.executePendingBindings();
    }

    private void bindPriceHolder(HeadlinePriceItemBinding binding) {
        // Compares as strings, so a type of "01" or a number would fall to the crude oil branch.
        // priceInfo must be non-null.
        if(type.equals("1")) {
            binding.setItem(priceInfo.getFgwPriceEntity());
        }else {
            binding.setItem(priceInfo.getCrudeOilPriceEntity());
        }
        binding.executePendingBindings();
    }

    public BindingViewHolder createBindingHolder(ViewGroup parent, int viewType) {
        // Stays null for an unknown viewType, which getItemViewType does not return.
        ViewDataBinding binding = null;
        switch (viewType) {
            case TYPE_PRICE:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_headline_price, parent, false);
                break;
            case TYPE_BANNER:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_headline_banner, parent, false);
                break;
            case TYPE_HEADLINE:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_headline, parent, false);
                break;
        }

        return new BindingViewHolder(binding);
    }

    public void bindViewHolder(BindingViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_PRICE:
                bindPriceHolder((HeadlinePriceItemBinding) holder.getBinding());
                break;
            case TYPE_BANNER:
                bindArticleListHolder((HeadlineBannerItemBinding) holder.getBinding());
                break;
            case TYPE_HEADLINE:
                // the first two rows are the price and the banner
                bindHeadlineHolder((HeadlineItemBinding) holder.getBinding(), position - 2);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus one per headline. An empty headlines list still yields 2 rows, the
        // price card and the banner.
        return headlines.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 0 gives the price row, 1 gives the banner, and 2 gives the row that
        // bindViewHolder maps to headlines[0].
        if (position == 0) {
            return TYPE_PRICE;
        } else if (position == 1) {
            return TYPE_BANNER;
        }
        return TYPE_HEADLINE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a BindingViewHolder.
        bindViewHolder((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingHolder(parent, viewType);
    }
}
