/*
 * Feeds a RecyclerView with one row per entry in the articles list, built from the item_article
 * data-binding layout. getItemViewType returns the article type for every position, and
 * onCreateViewHolder inflates the layout for that type into a BindingViewHolder. onBindViewHolder
 * sends each holder to bindArticleHolder, using the raw adapter position as the list index. The
 * locked flag, fixed at construction, decides whether rows get a click listener and whether their
 * title text shows.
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
import com.evtaza.okoildemo.databinding.ItemArticleBinding;
import com.evtaza.okoildemo.databinding.ItemPurchasedHeaderBinding;
import com.evtaza.okoildemo.market_trends.entity.Article;
import com.evtaza.okoildemo.market_trends.view.ArticleActivity;

import java.util.List;

public class PurchasedArticleAdapter extends RecyclerView.Adapter {
    private final int TYPE_HEADER = 1;
    private final int TYPE_ARTICLE = 2;

    private String title;
    private List<Article> articles;
    /**
     * When true, each row gets a listener that opens ArticleActivity and titleText is hidden. When
     * false, no listener is set and titleText is shown.
     */
    private boolean locked;

    public PurchasedArticleAdapter(String title, List<Article> articles, boolean locked) {
        this.title = title;
        this.articles = articles;
        this.locked = locked;
    }

    /**
     * Position indexes articles directly, because getItemViewType puts no other rows before the
     * articles.
     */
    private void bindArticleHolder(final ItemArticleBinding binding, int position) {
        final Article article = articles.get(position);
        Glide.with(binding.getRoot().getContext())
                .load(article.getImageUrl())
                .into(binding.topicImage);
        // The listener is set only in the locked case, and it captures this row's article.
        if (locked) {
            binding.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(binding.getRoot().getContext(),
                            ArticleActivity.class);
                    // The article is passed under "serializable_data", which works because Article
                    // implements Serializable.
                    intent.putExtra("serializable_data", article);
                    binding.getRoot().getContext().startActivity(intent);
                }
            });
        }
        binding.titleText.setVisibility(locked ? View.GONE : View.VISIBLE);
        // Only the last row gets false. With 3 articles, index 2 is the one that gets false.
        binding.setVisible(position != articles.size()-1);
        binding.setArticle(article);
        binding.executePendingBindings();
    }

    private void bindHeaderHolder(ItemPurchasedHeaderBinding binding) {
        binding.energyBean.setText(title);
        binding.executePendingBindings();
    }

    public BindingViewHolder createBindingHolder(ViewGroup parent, int viewType) {
        // Stays null for a viewType outside the two cases below.
        ViewDataBinding binding = null;
        switch (viewType) {
            case TYPE_HEADER:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_purchased_header, parent, false);
                break;
            case TYPE_ARTICLE:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_article, parent, false);
                break;
        }

        return new BindingViewHolder(binding);
    }

    public void bindViewHolder(BindingViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                bindHeaderHolder((ItemPurchasedHeaderBinding) holder.getBinding());
                break;
            case TYPE_ARTICLE:
                bindArticleHolder((ItemArticleBinding) holder.getBinding(), position);
                break;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemCount() {
        // One row per article. An empty list shows no rows at all.
        return articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position maps to the article type, which is why bindViewHolder passes the position
        // through unshifted.
        return TYPE_ARTICLE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingHolder(parent, viewType);
    }
}
