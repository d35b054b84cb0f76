/*
 * Binds one item_article row: an Article supplies three text views, a Boolean shows or hides a
 * mask view, and a click listener goes on an inner LinearLayout. Each setter stores its value,
 * sets one dirty bit and requests a rebind. executeBindings() takes and clears the bits, reads the
 * article and visibility only for the masks that need them, then writes each view group only when
 * its mask matches. fl_image and iv_topic are exposed as fields but are not written here.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.market_trends.entity.Article;

/**
 * Binding for layout item_article. Dirty bits as read in executeBindings(): 0x1 is visible, 0x2 is the click
 * listener, 0x4 is article, and 0x8 forces every block.
 */
public class ItemArticleBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    private final static SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;
    public final FrameLayout imageFrame;
    public final ImageView topicImage;
    private final FrameLayout rootFrame;
    private final LinearLayout clickableLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView authorText;
    private final View maskView;
    private Boolean visible;
    private View.OnClickListener clickListener;
    private Article article;

    public ItemArticleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 to 5 are tagged views written below, while 6 and 7 come from
        // sViewsWithIds and have no tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageFrame = (FrameLayout)bindings[6];
        this.topicImage = (ImageView)bindings[7];
        this.rootFrame = (FrameLayout)bindings[0];
        this.rootFrame.setTag(null);
        this.clickableLayout = (LinearLayout)bindings[1];
        this.clickableLayout.setTag(null);
        this.maskView = (View)bindings[5];
        this.maskView.setTag(null);
        this.titleText = (TextView)bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView)bindings[3];
        this.subtitleText.setTag(null);
        this.authorText = (TextView)bindings[2];
        this.authorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x8 lies inside the 0x9, 0xa and 0xc masks, so a full pass rewrites every view.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public static ItemArticleBinding bind(View view, DataBindingComponent component) {
        if (!"layout/item_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArticleBinding(component, view);}

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setArticle(Article article) {
        this.article = article;
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        // Bit 0x4 feeds both the read of the article and the text writes.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized(this) {
                // Bit 0x1 selects the mask view's visibility block.
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock keeps bits that a setter sets during this pass for the next
            // one.
            this.dirtyFlags = 0;
        }
        int titleTextAndroidVisibleTrueNullF = 0;
        java.lang.String titleTextPriceText = null;
        java.lang.String subtitleTextVerifyTime = null;
        java.lang.String authorTextNewsName = null;
        final Boolean visible = this.visible;
        final android.view.View.OnClickListener clickListener = this.clickListener;
        final Article article = this.article;
        if ((dirtyFlags & 0x9) != 0) {

            if ((dirtyFlags & 0x9) != 0) {
                if (visible) {
                    dirtyFlags |= 0x20;
                }
                else {
                    dirtyFlags |= 0x10;
                }
            }
            // true yields View.VISIBLE and false yields View.GONE for maskView; the value is
            // applied in the 0x9 block.
            if (visible != null) {
                // read visible ? View.VISIBLE : View.GONE
                titleTextAndroidVisibleTrueNullF = visible ? View.VISIBLE : View.GONE;
            }
        }
        // Example: setArticle(a) alone leaves flags at 0x4. Since 0x4 & 0x9 and 0x4 & 0xa are 0
        // while 0x4 & 0xc is 0x4, only the three texts are rewritten; visibility and listener stay
        // as they were.
        if ((dirtyFlags & 0xc) != 0) {

            // With a null article the three strings stay null, and the text views are set to null.
            if (article != null) {
                // read article.getPriceText()
                titleTextPriceText = article.getPriceText();
                // read article.getVerifyTime()
                subtitleTextVerifyTime = article.getVerifyTime();
                // read article.getNewsName()
                authorTextNewsName = article.getNewsName();
            }
        }
        if ((dirtyFlags & 0xa) != 0) {
            // Runs on bit 0x2 or 0x8; the listener goes only on the inner clickableLayout, not on
            // the root.
            this.clickableLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9) != 0) {
            this.maskView.setVisibility(titleTextAndroidVisibleTrueNullF);
        }
        if ((dirtyFlags & 0xc) != 0) {
            // titleText shows the price text, subtitleText the verify time and authorText the news
            // name.
            TextViewBindingAdapter.setText(this.titleText, titleTextPriceText);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextVerifyTime);
            TextViewBindingAdapter.setText(this.authorText, authorTextNewsName);
        }
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_image, 6);
        sViewsWithIds.put(R.id.iv_topic, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 12, 4 and 20 match the notifyPropertyChanged ids of the three setters; other ids
        // return false.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setArticle((Article) variable);
                return true;
            case 20:
                setVisible((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
