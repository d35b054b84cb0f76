/*
 * Lists the voice replies nested in one question or message row, each in an item_class_voice
 * layout whose width depends on its voice length. A reply animates when its content equals
 * playingId, so the playing reply is identified by content rather than by position. A tap marks
 * the reply read and reports it to OnVoicePlayListener with its own index and the outer
 * groupPosition given at construction. The parent adapter then refreshes and builds new
 * VoiceAdapters that carry the new playingId. Parents set the listener, the selection and
 * playingId before attaching the adapter.
 */
package com.evtaza.okoildemo.live.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemClassVoiceBinding;
import com.evtaza.okoildemo.live.entity.LiveMessageEntity;

import java.util.List;

public class VoiceAdapter extends RecyclerView.Adapter {
    private List<LiveMessageEntity> items;
    private OnVoicePlayListener listener;
    private int selectedPosition = -1;
    private String playingId = "";
    private boolean isPlaying = false;
    private int mode;
    private int itemWidth;
    private int paddingWidth;
    /**
     * Index of the enclosing row in the parent list, passed back on every tap so the parent knows
     * which outer item the reply belongs to.
     */
    private int groupPosition;



    /**
     * 构建示例对象 <br>
     * @param items  数据源
     */
    public VoiceAdapter(List<LiveMessageEntity> items,int mode,int groupPosition) {
        this.mode = mode;
        this.groupPosition = groupPosition;
        this.items = items;
    }

    private void bindItem(final ItemClassVoiceBinding binding, final int position) {
        final LiveMessageEntity item = items.get(position);
        binding.setData(item);
        // playingId holds the content of the playing reply, and an empty string means none is
        // playing. Any reply whose content matches it animates.
        if (item.getContent().equals(playingId)){
            binding.animationVoice.setImageResource(R.drawable.animation_voice);
            ((AnimationDrawable)binding.animationVoice.getDrawable()).start();
        }else {
            binding.animationVoice.setImageResource(R.drawable.animation_voice);
            ((AnimationDrawable)binding.animationVoice.getDrawable()).stop();
        }

        // The unread badge shows only outside mode 1.
        if (mode!=1&&item.isUnread()) {
            binding.tvUnread.setVisibility(View.VISIBLE);
        }else {
            binding.tvUnread.setVisibility(View.INVISIBLE);
        }

        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does not rebind this adapter itself. It hides the badge directly and
                // relies on the listener refreshing the parent list to restart the animations.
                if (v.getId() == R.id.rl_voice) {
                    isPlaying = false;
                    selectedPosition = position;
                    playingId = item.getContent();
                    item.setUnread(false);
                    binding.tvUnread.setVisibility(View.INVISIBLE);
                    listener.onVoicePlay(item.getContent(),position,groupPosition,playingId);
                }
            }
        });




        binding.rlRoot.setVisibility(View.VISIBLE);
        WindowManager wm = (WindowManager) binding.getRoot().getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrices = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrices);
        int widthPixels = metrices.widthPixels;
        // Same width rule as the parent's voice bubble: 15% of screen width, plus 1/60 of 70% for
        // each unit of voice length. For example, a length of 10 on a 1080-pixel screen gives 162
        // + 12.6 × 10 = 288 pixels.
        itemWidth = (int) (widthPixels * 0.7f);
        paddingWidth = (int) (widthPixels * 0.15f);
        ViewGroup.LayoutParams analyticsParam = binding.llContent.getLayoutParams();
        analyticsParam.width = (int) (paddingWidth + (itemWidth/60f)*item.getVoiceLength());
        binding.executePendingBindings();
    }

    public BindingViewHolder inflateHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_class_voice, parent, false);
        return new BindingViewHolder(binding);
    }

    /**
     * Rebinds immediately, unlike setPlayingId, which only stores the value; parents call
     * setPlayingId before setAdapter so that binding sees it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        bindItem((ItemClassVoiceBinding) holder.getBinding(), position);
    }



    public interface OnVoicePlayListener {
        /**
         * Called with the reply's content, its index in this adapter, the enclosing row's index,
         * and the content again as playingId.
         */
        void onVoicePlay(String path,int position,int groupPosition,String playingId);
    }

    public void setListener(OnVoicePlayListener listener) {
        this.listener = listener;
    }

    public void setPlayingId(String id) {
        playingId = id;
    }

    /**
     * Clears playingId and rebinds, so no reply animates.
     */
    public void resetPlayback(boolean b) {
        isPlaying = b;
        playingId = "";
        notifyDataSetChanged();
    }


    /**
     * Returns the total number of items in the data set hold by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }
}
