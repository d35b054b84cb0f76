/*
 * Shows the quiz list for a live session and sends new questions through ChatPresenter. Call
 * setType, setPresenter and setQuestionStatus before initFromBundle and the first setData: type
 * and questionStatus are read there and captured by the QuizAdapter. setData builds the adapter
 * from the first non-null list, and later calls either merge an updated question or prepend new
 * ones. Voice taps from the adapter are recorded as row and child indices and played by the
 * presenter. resetSelection marks that message read and stops the animations.
 */
package com.evtaza.okoildemo.live.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.sylavel.baselibrary.logging.Logger2;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseFragment;
import com.evtaza.okoildemo.databinding.FragmentQuizBinding;
import com.evtaza.okoildemo.live.entity.LiveMessageEntity;
import com.evtaza.okoildemo.live.presenter.ChatPresenter;
import com.evtaza.okoildemo.utils.ToastUtils;

import java.util.List;

public class QuizFragment extends BaseFragment implements QuizAdapter.OnQuizActionListener {

    private FragmentQuizBinding binding;
    private int type;
    private ChatPresenter presenter;
    private QuizAdapter adapter;
    private String questionStatus;
    /**
     * Outer row and nested reply of the voice being played. A child index of -1 means the row's
     * own message was played, and both fields are -1 when nothing is selected.
     */
    private int selectedGroupPosition = -1;
    private int selectedChildPosition = -1;
    private List<LiveMessageEntity> items;

    public QuizFragment setType(int type) {
        this.type = type;
        return QuizFragment.this;
    }

    public QuizFragment setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        return QuizFragment.this;
    }


    @Override
    public void onVoiceClick(int groupPosition,String path,int position) {
        // Arguments arrive as child index, path and outer row, so position is stored as the group
        // and groupPosition as the child.
        selectedGroupPosition = position;
        selectedChildPosition = groupPosition;
        presenter.playAudio(path);
    }

    @Override
    public void initFromBundle(Bundle bundle) {
        binding.setClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(binding.etQuiz.getText().toString())) {
                    presenter.sendQuestion(binding.etQuiz.getText().toString());
                }
            }
        });

        // Type 2 hides the input only when questionStatus is "02"; every other type always hides
        // it.
        if (type == 2) {
            binding.setHideLayout((questionStatus != null && questionStatus.equals("02")));
        } else {
            binding.setHideLayout(true);
        }


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.etQuiz.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean enter = false;
                // Only the ACTION_DOWN of Enter sends the question and is consumed; the matching
                // key-up returns false.
                if (KeyEvent.KEYCODE_ENTER == keyCode
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(binding.etQuiz.getText().toString())) {
                        presenter.sendQuestion(binding.etQuiz.getText().toString());
                    }
                    enter = true;
                }
                return enter;
            }
        });


    }

    @Override
    public void onReplyClick(String replyId) {
        // String concatenation turns a null id into the text "null" instead of passing null.
        presenter.startReplyRecording(replyId+"");

    }

    public void setData(List<LiveMessageEntity> list) {
        Logger2.logObject(list);

        // First call: a null list only shows a toast and leaves adapter null, so the next call is
        // again treated as the first. A non-null list is kept by reference and shared with the
        // adapter.
        if (adapter == null) {
            if (list != null) {
                items = list;
                adapter = new QuizAdapter(items, type,questionStatus);
                adapter.setListener(QuizFragment.this);
                binding.recyclerView.setAdapter(adapter);
            } else {
                ToastUtils.show("暂无数据");
            }
        } else {
            if (list != null && list.size()>0) {

                // If the first element carries replies, it is taken as an update to an existing
                // question. The entry with the same messageId is replaced, and its lookReply state
                // is kept so an expanded row stays expanded. Only list.get(0) is merged.
                if (list.get(0).getMessageList()!=null&&list.get(0).getMessageList().size()>0){
                    Log.e("tag","mLiveMessageEntity"+items.size());
                    for (int i = 0; i <items.size() ; i++) {
                        Log.e("tag","==================");
                        if (items.get(i).getMessageId().equals(list.get(0).getMessageId())){
                            list.get(0).setLookReply(items.get(i).isLookReply());
                            items.set(i,list.get(0));
                        }
                    }

                }else {
                    // Otherwise the incoming items are new questions placed ahead of the old ones,
                    // so a recorded selection moves down by their count. For example, selected row
                    // 2 with 3 new items becomes row 5.
                    if (selectedGroupPosition > -1) {
                        selectedGroupPosition += list.size();
                    }
                    list.addAll(items);
                    items = list;
                }
                adapter.updateData(items,questionStatus);
                binding.recyclerView.scrollToPosition(0);
                binding.etQuiz.getText().clear();
                // Any exception while hiding the keyboard is ignored, so the update and scroll
                // above still stand.
                try {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.etQuiz.getWindowToken(), 0); //强制隐藏键盘
                }catch (Exception e){
                }
            }
        }

    }

    public QuizFragment setQuestionStatus(String questionStatus) {
        // A null status is ignored and the previous value is kept.
        if (questionStatus!=null){
            this.questionStatus = questionStatus;
        }
        return QuizFragment.this;
    }
    /**
     * Marks the recorded message read, clears the playing marker in the adapter and forgets the
     * selection. Does nothing when no selection is recorded.
     */
    public void resetSelection() {
        if (selectedGroupPosition >-1){
            // A child index above -1 means a nested reply was played, so that reply is marked read
            // instead of the question.
            if (selectedChildPosition>-1){
                ((LiveMessageEntity) items.get(selectedGroupPosition).getMessageList().get(selectedChildPosition)).setUnread(false);
            }else {
                items.get(selectedGroupPosition).setUnread(false);
            }
            adapter.setPlaying(true);
            selectedGroupPosition = -1;
            selectedChildPosition = -1;
        }
    }

    public void onShow() {
    }

    public void onHide() {
    }


    /**
     * items is null until setData receives a non-null list; the count is 0 until then.
     */
    public int getDataSize() {
        return items == null ? 0 : items.size();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz, container, false);
        return binding.getRoot();
    }
}
