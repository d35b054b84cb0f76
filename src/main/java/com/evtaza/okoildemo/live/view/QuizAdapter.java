/*
 * Lists quiz questions in item_quiz rows, with each question's replies in a nested VoiceAdapter
 * that can be expanded row by row. Visibility depends on mode and questionStatus: mode 1 shows the
 * label and hides the bottom bar, and mode 2 with status "01" hides the whole reply section. Taps
 * on nested replies come back through onVoicePlay, which stores the playing reply and refreshes
 * the list so every nested adapter is rebuilt with it. It then forwards the tap to
 * OnQuizActionListener; a tap on any other clickable view goes to onReplyClick. The owner pushes
 * new data with updateData and ends playback with setPlaying.
 */
package com.evtaza.okoildemo.live.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemQuizBinding;
import com.evtaza.okoildemo.live.entity.LiveMessageEntity;

import java.util.List;

public class QuizAdapter extends RecyclerView.Adapter implements VoiceAdapter.OnVoicePlayListener {

    private List<LiveMessageEntity> items;
    private OnQuizActionListener listener;
    private int selectedPosition = -1;
    private boolean isPlaying = false;
    private int mode;
    /**
     * Child index and content of the reply now playing, copied into each nested VoiceAdapter on
     * bind; -1 and an empty string mean nothing is playing.
     */
    private int groupPosition = -1;
    private String playingId = "";
    private String questionStatus;


    /**
     * 构建示例对象 <br>
     * @param items  数据源
     */
    public QuizAdapter(List<LiveMessageEntity> items, int mode,String questionStatus) {
        this.questionStatus = questionStatus;
        this.mode = mode;
        this.items = items;
    }


    private void bindQuiz(final ItemQuizBinding binding, final int position) {
        final LiveMessageEntity item = items.get(position);
        binding.setItem(item);
        Glide.with(binding.getRoot().getContext()).load(item.getUserInfo().getClientImageUrl()).error(R.drawable.iv_head).into(binding.ivHead);
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expands the replies in place and records lookReply on the entity, so the row
                // stays expanded when it is rebound or recycled. With no replies, the tap does
                // nothing.
                if (v.getId()==R.id.tv_look_reply){
                    if (item.getMessageList()!=null&&item.getMessageList().size()>0){
                        binding.tvLookReply.setText("专家回复");
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        item.setLookReply(true);
                    }
                }else {
                    listener.onReplyClick(item.getMessageId());
                }
            }
        });


        if (mode == 1) {
            binding.tvLabel.setVisibility(View.VISIBLE);
        } else {
            binding.tvLabel.setVisibility(View.GONE);
        }

        // Mode 2 with status "01" hides the replies and their controls whatever the content.
        // questionStatus must be non-null here whenever mode is 2, because equals is called on it.
        if (mode==2&&questionStatus.equals("01")){
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvLookReply.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.GONE);
        }else {
            if (item.getMessageList() == null || item.getMessageList().size() <= 0) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.llBottom.setVisibility(View.GONE);
                binding.tvLookReply.setVisibility(View.GONE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
                // A new nested adapter is built on every bind. It gets this row's position, so
                // taps report which question they belong to, plus the current selection and
                // playingId, so the playing reply keeps animating after a refresh.
                VoiceAdapter voiceAdapter = new VoiceAdapter(item.getMessageList(), mode,position);
                voiceAdapter.setListener(QuizAdapter.this);
                voiceAdapter.setSelectedPosition(groupPosition);
                voiceAdapter.setPlayingId(playingId);
                binding.recyclerView.setAdapter(voiceAdapter);
                if (mode == 1) {
                    binding.llBottom.setVisibility(View.GONE);
                } else {
                    binding.llBottom.setVisibility(View.VISIBLE);
                }

                // Collapsed by default: the replies stay hidden until the look-reply tap sets
                // lookReply.
                if (item.isLookReply()){
                    binding.tvLookReply.setText("专家回复");
                    binding.tvLookReply.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }else {
                    binding.tvLookReply.setText("查看回复");
                    binding.tvLookReply.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                }
            }
        }
        binding.executePendingBindings();
    }

    public BindingViewHolder inflateHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_quiz, parent, false);
        return new BindingViewHolder(binding);
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        bindQuiz((ItemQuizBinding) holder.getBinding(), position);
    }


    public void setListener(OnQuizActionListener listener) {
        this.listener = listener;
    }

    /**
     * VoiceAdapter passes its child index as groupPosition. That index and the id are kept, and
     * all rows are rebound before the listener is told.
     */
    @Override
    public void onVoicePlay(String path, int groupPosition,int position,String id) {
        isPlaying = true;
        this.groupPosition = groupPosition;
        playingId = id;
        notifyDataSetChanged();
        listener.onVoiceClick(groupPosition,path,position);
    }

    /**
     * Replaces the list and the status together and rebinds all rows. lookReply flags survive only
     * if the entities passed in still carry them.
     */
    public void updateData(List<LiveMessageEntity> items,String questionStatus) {
        this.questionStatus = questionStatus;
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Clears playingId and rebinds, so every nested reply animation stops.
     */
    public void setPlaying(boolean b) {
        isPlaying = b;
        playingId = "";
        notifyDataSetChanged();
    }


    public interface OnQuizActionListener {
        void onReplyClick(String replyId);
        void onVoiceClick(int groupPosition,String path,int position);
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
        bindHolder((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }
}
