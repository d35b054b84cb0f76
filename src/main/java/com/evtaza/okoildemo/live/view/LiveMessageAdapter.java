/*
 * Binds a list of LiveMessageEntity rows into one shared item_class layout and shows the text,
 * voice, image or question section according to the view type. A question row nests a VoiceAdapter
 * over its message list and registers this adapter as that adapter's play listener, so a nested
 * tap comes back through onVoicePlay and is then passed on to OnChatActionListener. Top-level
 * voice playback is tracked in playingPosition and isPlaying, and nested playback in currentIndex
 * and playingId. Every state change calls notifyDataSetChanged, so all rows rebind and start or
 * stop their animations from that state. setListener must be called before any tap, because both
 * click paths call the listener directly.
 */
package com.evtaza.okoildemo.live.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemClassBinding;
import com.evtaza.okoildemo.live.entity.LiveMessageEntity;

import java.util.List;

public class LiveMessageAdapter extends RecyclerView.Adapter implements VoiceAdapter.OnVoicePlayListener {


    /**
     * View-type codes returned by getItemViewType and switched on in bindItem. All rows share one
     * layout, so the type only decides which section is visible.
     */
    private final int TYPE_TEXT = 0;
    private final int TYPE_VOICE = 1;
    private final int TYPE_IMAGE = 2;
    private final int TYPE_QUESTION = 3;
    private List<LiveMessageEntity> items;
    private int sourceType;
    /**
     * Adapter position of the top-level voice row whose animation runs, or -1 for none. When
     * isPlaying is true, a nested voice has taken over and top-level animations stop.
     */
    private int playingPosition = -1;
    private boolean isPlaying = false;
    /**
     * Child index and content of the nested voice played last. Each new VoiceAdapter receives
     * them, so a rebound question row keeps animating the same reply.
     */
    private int currentIndex = -1;
    private String playingId = "";
    private OnChatActionListener listener;
    private int maxWidth, minWidth;


    /**
     * 构建示例对象 <br>
     *
     * @param items 数据源
     */
    public LiveMessageAdapter(List<LiveMessageEntity> items, int type) {
        this.sourceType = type;
        this.items = items;
    }

    private void bindItem(final ItemClassBinding binding, final int type, final int position) {
        final LiveMessageEntity item = items.get(position);
        // A new VoiceAdapter is built on every bind. Question rows attach it to their nested list;
        // for other rows it is only reset from the voice tap.
        final VoiceAdapter voiceAdapter = new VoiceAdapter(item.getMessageList(), sourceType,position);
        binding.setItem(items.get(position).getUserInfo());
        binding.setData(item);
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voice tap: marks this row as the one playing, clears any nested playingId and
                // rebinds every row. It then reports a child index of -1, which tells the listener
                // that a top-level message was played rather than a nested reply.
                if (v.getId() == R.id.rl_voice) {
                    playingPosition = position;
                    isPlaying = false;
                    item.setUnread(false);
                    binding.tvUnread.setVisibility(View.INVISIBLE);
                    binding.animationVoice.setImageResource(R.drawable.animation_voice);
                    ((AnimationDrawable) binding.animationVoice.getDrawable()).start();
                    playingId = "";
                    voiceAdapter.resetPlayback(true);
                    LiveMessageAdapter.this.notifyDataSetChanged();
                    listener.onVoiceClick(-1,item.getContent(),position);
                } else if (v.getId() == R.id.img){
                    listener.onImageClick(item.getContent());
                }
            }
        });
        Glide.with(binding.getRoot().getContext()).load(item.getUserInfo().getClientImageUrl()).error(R.drawable.iv_head).into(binding.civHead);
        switch (type) {
            case TYPE_TEXT:
                binding.tvDuration.setVisibility(View.VISIBLE);
                binding.typeImge.setVisibility(View.GONE);
                binding.typeVoice.setVisibility(View.GONE);
                binding.typeQuestion.setVisibility(View.GONE);
                break;

            case TYPE_VOICE:
                binding.tvDuration.setVisibility(View.GONE);
                binding.typeImge.setVisibility(View.GONE);
                binding.typeVoice.setVisibility(View.VISIBLE);
                binding.typeQuestion.setVisibility(View.GONE);

                WindowManager wm = (WindowManager) binding.getRoot().getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrices = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrices);
                int widthPixels = metrices.widthPixels;
                // Bubble width grows with voice length: 15% of screen width, plus 1/60 of 70% for
                // each unit of length. On a 1080-pixel screen minWidth is 162 and maxWidth is 756,
                // so a length of 30 gives 162 + 12.6 × 30 = 540 pixels and a length of 60 gives
                // 918.
                maxWidth = (int) (widthPixels * 0.7f);
                minWidth = (int) (widthPixels * 0.15f);

                ViewGroup.LayoutParams analyticsParam = binding.llContent.getLayoutParams();
                analyticsParam.width = (int) (minWidth + ((maxWidth / 60f) * item.getVoiceLength()));

                // This condition and the next one are exact opposites, so each rebind either
                // starts or stops the animation. Only the row at playingPosition animates, and
                // only while no nested voice is playing.
                if (playingPosition == position && !isPlaying) {
                    binding.animationVoice.setImageResource(R.drawable.animation_voice);
                    ((AnimationDrawable) binding.animationVoice.getDrawable()).start();
                }

                if (playingPosition != position || isPlaying) {
                    binding.animationVoice.setImageResource(R.drawable.animation_voice);
                    ((AnimationDrawable) binding.animationVoice.getDrawable()).stop();
                }

                // The unread badge shows only when sourceType is not 1 and the message is still
                // unread.
                if (sourceType!=1&&item.isUnread()) {
                    binding.tvUnread.setVisibility(View.VISIBLE);
                } else {
                    binding.tvUnread.setVisibility(View.INVISIBLE);
                }
                break;

            case TYPE_IMAGE:
                binding.tvDuration.setVisibility(View.GONE);
                binding.typeImge.setVisibility(View.VISIBLE);
                binding.typeVoice.setVisibility(View.GONE);
                binding.typeQuestion.setVisibility(View.GONE);

                Glide.with(binding.getRoot().getContext()).load(item.getContent()).error(R.drawable.iv_head).into(binding.ivPlay);
                break;
            case TYPE_QUESTION:
                binding.tvDuration.setVisibility(View.GONE);
                binding.typeImge.setVisibility(View.GONE);
                binding.typeVoice.setVisibility(View.GONE);
                binding.typeQuestion.setVisibility(View.VISIBLE);

                binding.recycleQuestionVoice.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
                if (item.getMessageList()!=null&&item.getMessageList().size()>0){
                    voiceAdapter.setListener(this);
                    voiceAdapter.setSelectedPosition(currentIndex);
                    voiceAdapter.setPlayingId(playingId);
                    binding.recycleQuestionVoice.setAdapter(voiceAdapter);
                } else {
                    // Question rows with no messages get a null adapter, so a recycled view does
                    // not keep showing the previous row's replies.
                    binding.recycleQuestionVoice.setAdapter(null);
                }

                break;
            default:
                break;
        }
        binding.executePendingBindings();
    }

    /**
     * viewType is not used because every type inflates item_class; bindItem toggles the sections
     * instead.
     */
    public BindingViewHolder inflateHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_class, parent, false);
        return new BindingViewHolder(binding);
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        bindItem((ItemClassBinding) holder.getBinding(), getItemViewType(position), position);
    }

    public void setListener(OnChatActionListener listener) {
        this.listener = listener;
    }

    /**
     * VoiceAdapter calls this with its child index in groupPosition and the outer row in position.
     * Storing them and clearing playingPosition stops top-level animations, and the refresh
     * rebuilds the nested adapters with the new playingId. The listener then receives the child
     * index, the path and the outer row.
     */
    @Override
    public void onVoicePlay(String path, int groupPosition,int position,String id) {
        isPlaying = true;
        currentIndex = groupPosition;
        playingId = id;
        playingPosition = -1;
        notifyDataSetChanged();
        listener.onVoiceClick(groupPosition,path,position);
    }

    /**
     * Clears every playing marker and rebinds all rows, so every voice animation stops; the
     * argument only sets isPlaying.
     */
    public void resetPlayback(boolean i) {
        isPlaying = i;
        playingId = "";
        playingPosition = -1;
        notifyDataSetChanged();
    }


    public interface OnChatActionListener {
        void onVoiceClick(int groupPosition,String path,int position);
        void onImageClick(String path);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Category "question" takes precedence over message type. Otherwise "voice" and "image"
        // map to their own types, and anything else is shown as text.
        return items.get(position).getMessageCategory().equals("question") ? TYPE_QUESTION : items.get(position).getMessageType().equals("voice") ? TYPE_VOICE : items.get(position).getMessageType().equals("image") ? TYPE_IMAGE : TYPE_TEXT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }
}
