/*
 * Feedback form where the user picks a category with three radio buttons, writes text and attaches
 * photos, then sends everything to FeedbackPresenter. Photos come back from PhotoPickerActivity
 * through onActivityResult; they are stored in photos and shown as thumbnails in photoFlow beside
 * a camera tile. photoCount and photos move together: each added thumbnail increments the count,
 * and each clear removes the matching record and decrements it. The text watcher enables the
 * submit button once there is text or at least one photo.
 */
package com.evtaza.okoildemo.mine.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.odysaxx.photograph.PhotoPickerActivity;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.auth.LabeledRecord;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.FeedbackBinding;
import com.evtaza.okoildemo.mine.presenter.FeedbackPresenter;
import com.evtaza.okoildemo.mine.presenter.FeedbackSubmitter;
import com.evtaza.okoildemo.utils.CommonUtils;
import com.evtaza.okoildemo.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Tips:意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener, MineRefreshView {
    private FeedbackBinding binding;
    private ImageView addPhotoView;
    /**
     * Starts at 1, not 0, so it counts the camera tile too. With two photos it is 3, and the
     * picker opens only while it is below 4.
     */
    private int photoCount = 1;
    private FeedbackSubmitter submitter;

    private List<LabeledRecord> photos = new ArrayList<>();
    /**
     * A final int with a constant initializer is a compile-time constant, which lets it serve as a
     * case label in onActivityResult.
     */
    private final int pickRequestCode = 257;

    /**
     * Matches by file name, not full path, and removes only the first record whose name equals the
     * tag.
     */
    private void removePhoto(LabeledRecord record, String name) {
        for (int i = 0; i < photos.size(); i++) {
            if (new File(photos.get(i).getLabel()).getName().equals(name)) {
                photos.remove(i);
                break;
            }
        }
    }

    /**
     * Compares full path strings with equals, so only an identical path counts as already present.
     */
    private boolean containsPhoto(List<LabeledRecord> lists, String label) {
        boolean contains = false;
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getLabel().equals(label)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    private void initContent() {//初始化
        setActionBarTitle("意见反馈");
        // The right-hand action bar text is wired to historyClickListener, which opens
        // FeedbackHistoryActivity.
        setActionBarRight(0, "反馈记录", historyClickListener);
        binding.contentEdit.setHint(getString(R.string.hintFeedback, getString(R.string.app_name)));
        binding.radioButton0.setChecked(true);
        //帮助反馈添加照片
        View itemView = getLayoutInflater().inflate(R.layout.item_iv, binding.photoFlow, false);
        addPhotoView = (ImageView) itemView.findViewById(R.id.iv_evaluate_camera);
        addPhotoView.setImageResource(R.drawable.icon_camera);
        ((ImageView) itemView.findViewById(R.id.iv_evaluate_clear)).setVisibility(View.GONE);
        addPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoCount < 4 && photoCount != 0) {
                    openPhotoPicker();
                } else {
                    showMessageDialog("", "最多添加" + "3" + "张图片");
                }
            }
        });
        // The camera tile reuses the thumbnail layout with its clear icon hidden. It goes in at
        // index 0, and every later thumbnail is also inserted at 0, so the tile ends up last.
        binding.photoFlow.addView(itemView, 0);
        binding.contentEdit.addTextChangedListener(new FeedbackTextWatcher());
    }

    private void openPhotoPicker() {
        int num = 0;
        if (photos != null) {
            // Asks the picker for only the remaining slots: photoCount 1 gives 3, and photoCount 3
            // (two photos) gives 1.
            num = 4 - photoCount;
        }
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        intent.putExtra("screeshot", 1);
        intent.putExtra("is_show_camera", true);
        intent.putExtra("select_mode", 1);
        intent.putExtra("max_num", num);
        intent.putExtra("file_provider_name", CommonUtils.getFileProviderAuthority(this));
        startActivityForResult(intent, pickRequestCode);
    }

    void addPhotoThumbnail(LabeledRecord photo) {
        photoCount++;
        // addPhotoView is reassigned to this thumbnail's image, so after this call the field no
        // longer refers to the camera tile.
        final RelativeLayout itemView = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_iv, binding.photoFlow, false);
        addPhotoView = (ImageView) itemView.findViewById(R.id.iv_evaluate_camera);
        addPhotoView.setImageResource(R.drawable.icon_camera);
        // The file name is stored as a tag on both the image and its container. The clear handler
        // reads it back from the container to find the record in photos.
        addPhotoView.setTag(R.id.image_tag, new File(photo.getLabel()).getName());
        itemView.setTag(R.id.image_tag, new File(photo.getLabel()).getName());
        ImageView clear = (ImageView) itemView.findViewById(R.id.iv_evaluate_clear);
        clear.setVisibility(View.VISIBLE);
        addPhotoView.setOnClickListener(new View.OnClickListener() {//添加图片
            @Override
            public void onClick(View v) {
                if (photoCount < 4) {
                    openPhotoPicker();
                } else {
                    showMessageDialog("", "    最多添加" + "3" + "张图片");
                }
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {//删除图片
            @Override
            public void onClick(View v) {
                ToastUtils.show(itemView.getTag(R.id.image_tag) + "");
                removePhoto(photo, String.valueOf(itemView.getTag(R.id.image_tag)));
                binding.photoFlow.removeView(itemView);
                photoCount--;
            }
        });
        // Glide writes nothing to its disk cache for these local files.
        Glide.with(this).load(photo.getLabel()).diskCacheStrategy(DiskCacheStrategy.NONE).into(addPhotoView);
        binding.photoFlow.addView(itemView, 0);
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        submitter = new FeedbackPresenter(this);
        binding.setClickListener(this);
        initContent();
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case pickRequestCode://选择图片
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns its chosen paths under "picker_result", and each one
                    // becomes a LabeledRecord with count 0.
                    List<String> photoPaths = data.getStringArrayListExtra("picker_result");
                    if (photos != null) {
                        for (int i = 0; i < photoPaths.size(); i++) {
                            LabeledRecord record = new LabeledRecord();
                            record.setLabel(photoPaths.get(i));
                            record.setCount(0);

                            // Duplicate paths are kept out of photos and get no second thumbnail.
                            if (!containsPhoto(photos, photoPaths.get(i))) {
                                photos.add(record);
                                addPhotoThumbnail(record);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit://提交
                // type is 0 when radioButton0 is checked and also when no button is checked;
                // otherwise it is 1 or 2 for the checked button.
                int type = 0;
                if (!binding.radioButton0.isChecked()) {
                    if (binding.radioButton1.isChecked()) {
                        type = 1;
                    } else if (binding.radioButton2.isChecked()) {
                        type = 2;
                    }
                }
                submitter.submit(photos, binding.contentEdit.getText().toString().trim(), type);
                break;
            default:
                break;
        }
    }

    private View.OnClickListener historyClickListener = new View.OnClickListener() {//反馈记录
        @Override
        public void onClick(View view) {
            openActivity(FeedbackHistoryActivity.class);
        }
    };

    private class FeedbackTextWatcher implements TextWatcher {//反馈内容改变监听

        @Override
        @TargetApi(16)
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit. Either non-empty text or an attached photo is enough to enable
            // the button and switch its background.
            if (s.length() > 0 || photos.size() > 0) {
                binding.submitButton.setEnabled(true);
                binding.submitButton.setBackgroundResource(R.drawable.selector_bg_round_3dp_blue);
            } else {
                binding.submitButton.setEnabled(false);
                binding.submitButton.setBackgroundResource(R.drawable.bt_chargeoil_bg);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
