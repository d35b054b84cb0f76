/*
 * Chat pane of a live session: it shows a message list and one input row chosen by mode, where 0
 * shows llMessageImg, 1 shows llTranscribe and 2 shows llQuiz. The host creates it with the
 * chained setters setMode, setLiveType and setPresenter. initFromBundle then reads mode and
 * liveType to lay out the view. Text, questions, images, recordings, audio playback and image
 * viewing are all handed to the shared presenter. setMessages installs the adapter on its first
 * non-null call and appends on later calls. Image input goes through a popup, then a permission
 * check, then the camera or the photo picker, and ends in onActivityResult.
 */
package com.evtaza.okoildemo.live.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.sylavel.baselibrary.logging.Logger2;
import com.odysaxx.photograph.PhotoPickerActivity;
import com.odysaxx.photograph.utils.FileUtils;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseFragment;
import com.evtaza.okoildemo.databinding.FragmentClassBinding;
import com.evtaza.okoildemo.live.entity.LiveMessageEntity;
import com.evtaza.okoildemo.live.presenter.ChatPresenter;
import com.evtaza.okoildemo.utils.CommonUtils;
import com.evtaza.okoildemo.utils.ImageUtils;
import com.evtaza.okoildemo.utils.ToastUtils;
import com.evtaza.okoildemo.view.SettingsPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click, key and adapter listener for its own views, so the binding, both EditTexts
 * and the message adapter all route events back into this class.
 */
public class ChatFragment extends BaseFragment implements View.OnClickListener, View.OnKeyListener,
        LiveMessageAdapter.OnChatActionListener {

    /**
     * Null until onCreateView runs; setLiveType checks it because the host may call that setter
     * before the view exists.
     */
    private FragmentClassBinding binding;

    private ChatPresenter presenter;
    private LiveMessageAdapter messageAdapter;
    private List<LiveMessageEntity> messages;
    private SettingsPopup menuPopup;

    private File photoFile;
    /**
     * Set to 1 by the camera option and 2 by the album option. Both ask for permissions with
     * request code 0, so this value is the only way onRequestPermissionsResult knows which action
     * to resume.
     */
    private int pendingPermissionAction;
    /**
     * Set through setMode before the view is built. Read by initFromBundle to pick the input row,
     * and checked again in onKey and onClick so text is sent only from the row that is showing.
     */
    private int mode;
    private String liveType;
    /**
     * Index of the message whose audio is playing, or -1 when none. selectedChildPosition is the
     * index inside that message's getMessageList(), or -1 when the top-level message itself was
     * played. resetSelection clears both.
     */
    private int selectedPosition = -1;
    private int selectedChildPosition = -1;


    @Override
    public void initFromBundle(Bundle savedInstanceState) {
        // The frame is hidden only for live type "02". The null check lets this run even if
        // setLiveType never supplied a value.
        binding.setHideFrame(liveType != null && liveType.equals("02"));
        binding.setClickHandler(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.etMessageImg.setOnKeyListener(this);
        binding.etQuiz.setOnKeyListener(this);

        // Exactly one of the three rows is left visible. A mode other than 0, 1 or 2 leaves the
        // layout's own visibilities untouched.
        if (mode == 0) {
            binding.llTranscribe.setVisibility(View.GONE);
            binding.llMessageImg.setVisibility(View.VISIBLE);
            binding.llQuiz.setVisibility(View.GONE);
        } else if (mode == 1) {
            binding.llTranscribe.setVisibility(View.VISIBLE);
            binding.llMessageImg.setVisibility(View.GONE);
            binding.llQuiz.setVisibility(View.GONE);
        } else if (mode == 2) {
            binding.llTranscribe.setVisibility(View.GONE);
            binding.llMessageImg.setVisibility(View.GONE);
            binding.llQuiz.setVisibility(View.VISIBLE);
        }

        clearInputAndHideKeyboard();

        // In question mode with live type "01" the list is hidden but keeps its space (INVISIBLE,
        // not GONE). setLiveType repeats this check, so later status changes update the list.
        if (mode == 2 && liveType.equals("01")) {
            binding.recyclerView.setVisibility(View.INVISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Stores which item is playing before playback starts, so resetSelection can later mark
     * exactly that item read and reset the adapter.
     */
    @Override
    public void onVoiceClick(int childPosition, String fileName, int position) {
        selectedPosition = position;
        selectedChildPosition = childPosition;
        presenter.playAudio(fileName);
    }


    @Override
    public void onImageClick(String imageUrl) {
        // 打开图片查看器
        presenter.showMessage(imageUrl);
    }


    /**
     * Opens the picker with no camera tile and at most one image. The result comes back in
     * onActivityResult under request code 2 as the "picker_result" list.
     */
    public void openAlbum() {
        Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
        intent.putExtra("is_show_camera", false);
        intent.putExtra("select_mode", 0);
        intent.putExtra("max_num", 1);
        startActivityForResult(intent, 2); // 跳转到选择图片界面

        // On the shown paths this runs only after img_send_img created the popup, so menuPopup is
        // already set here.
        menuPopup.dismiss();
    }


    public void clearChatInput() {
        binding.etMessageImg.getText().clear(); //清除输入框
    }


    public void clearQuizInput() {
        binding.etQuiz.getText().clear(); //清除输入框
    }


    /**
     * Mode 1 clears etMessageImg and every other mode clears etQuiz. The keyboard is then hidden
     * using the window token of etMessageImg.
     */
    private void clearInputAndHideKeyboard() {
        if (mode == 1) {
            // 清除输入框
            binding.etMessageImg.getText().clear();
        } else {
            binding.etQuiz.getText().clear();
        }

        // Any failure while hiding the keyboard, such as getActivity() returning null after
        // detach, is swallowed so callers such as setMessages carry on.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.etMessageImg.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }


    /**
     * Returns this so the host can chain the setters on a new instance. It must run before the
     * view is built, because initFromBundle reads mode.
     */
    public ChatFragment setMode(int mode) {
        this.mode = mode;
        return this;
    }


    /**
     * A null argument keeps the previous live type. If the view already exists, the list
     * visibility is updated at once; otherwise initFromBundle applies it later.
     */
    public ChatFragment setLiveType(String str) {
        if (str != null) {
            liveType = str;
        }

        if (binding != null) {
            if (mode == 2 && liveType.equals("01")) {
                binding.recyclerView.setVisibility(View.INVISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
        }

        return this;
    }


    public ChatFragment setPresenter(ChatPresenter obj) {
        presenter = obj;
        return this;
    }


    /**
     * The host calls this from showError. It marks the played item as read, either the nested
     * entry or the top-level message, then resets playback in the adapter. It does nothing while
     * no item is selected.
     */
    public void resetSelection() {
        if(selectedPosition > -1 && messages != null) {
            if (selectedChildPosition > -1) {
                ((LiveMessageEntity) messages.get(selectedPosition).getMessageList().get(selectedChildPosition)).setUnread(false);
            } else {
                messages.get(selectedPosition).setUnread(false);
            }

            messageAdapter.resetPlayback(true);

            selectedPosition = -1;
            selectedChildPosition = -1;
        }
    }


    /**
     * The first non-null list becomes the adapter's backing list itself. Later calls append into
     * that same list and refresh it. If the first call gets null, a toast is shown and the adapter
     * stays unset, so the next call counts as the first again. A null on a later call is ignored.
     * For example, a first call with 5 items scrolls to index 4, and a later call with 2 more
     * makes 7 items and scrolls to index 6.
     */
    public void setMessages(List<LiveMessageEntity> entities) {

        Logger2.logObject(entities);

        if(messageAdapter == null){
            if(null != entities) {
                messages = entities;

                messageAdapter = new LiveMessageAdapter(messages, mode);

                messageAdapter.setListener(this);

                binding.recyclerView.setAdapter(messageAdapter);

                binding.recyclerView.scrollToPosition(messages.size() - 1);
            } else {
                ToastUtils.show("暂无数据");
            }
        } else {
            if(entities != null) {
                messages.addAll(entities);

                messageAdapter.notifyDataSetChanged();

                binding.recyclerView.scrollToPosition(messages.size() - 1);

                // Input is cleared and the keyboard hidden only on appended updates, not on the
                // initial load.
                clearInputAndHideKeyboard();
            }
        }
    }


    /**
     * ADJUST_PAN is set on the host window, so the focused input is panned above the keyboard
     * instead of the layout being resized.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 调整EditText的Y轴位置
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_class, container, false);

        return binding.getRoot();
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter is consumed on key down whether or not anything was sent, so it never reaches the
        // field. The field is not cleared here; the host clears it later through clearChatInput or
        // clearQuizInput. Other keys and key up return false and get default handling.
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Text is sent only when the mode matches the box it came from, so mode 1, which has
            // no text row, sends nothing.
            if (mode == 0 && !TextUtils.isEmpty(binding.etMessageImg.getText().toString())) {
                presenter.sendWord(binding.etMessageImg.getText().toString());
            } else if (mode == 2 && !TextUtils.isEmpty(binding.etQuiz.getText().toString())) {
                presenter.sendQuestion(binding.etQuiz.getText().toString());
            }

            return true;
        }

        return false;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_send_img:
                // A new popup is built on each tap and kept in menuPopup, so the camera handler,
                // openAlbum and the permission callback can dismiss it.
                menuPopup = new SettingsPopup(getActivity(), 3,
                        new CameraClickListener(), new AlbumClickListener());

                menuPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

                break;
            case R.id.btn_send_msg:
                if (mode == 0 && !TextUtils.isEmpty(binding.etMessageImg.getText().toString()))
                    presenter.sendWord(binding.etMessageImg.getText().toString());

                break;
            case R.id.btn_send_quiz:
                if (mode == 2 && !TextUtils.isEmpty(binding.etQuiz.getText().toString()))
                    presenter.sendQuestion(binding.etQuiz.getText().toString());

                break;
            case R.id.btn_transcribe:
                presenter.startMessageRecording();

                break;
            default:
                break;
        }
    }


    /**
     * Runs only when some app can handle the capture intent. It creates the target file first and
     * keeps it in photoFile, so onActivityResult can read it or delete it, then starts request
     * code 1.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            photoFile = FileUtils.createImageFile(getActivity());

            //解决Android N以上版本Uri.fromFile报错问题
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                Uri contentUri = FileProvider.getUriForFile(getActivity(), CommonUtils.getFileProviderAuthority(getActivity()), photoFile);

                intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            }

            startActivityForResult(intent, 1);
        } else {
            ToastUtils.show("...");
        }
    }


    /**
     * Request code 2 is the picker and code 1 is the camera. Both paths run the file through
     * ImageUtils.compressImage with 720 by 720 and then fixOrientation with the original path, and
     * send the result through the presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // 获取选择返回的照片
                ArrayList<String> photos = data.getStringArrayListExtra("picker_result");

                // Only the first path is used, which matches the max_num of 1 passed in openAlbum.
                if (photos != null && photos.size() > 0) {
                    String imagePath = ImageUtils.fixOrientation(ImageUtils.compressImage(photos.get(0),
                            720, 720), photos.get(0));
                    presenter.sendImage(imagePath);
                }
            }
        } else {
            if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK) {
                    if (photoFile != null) {
                        String imagePath = ImageUtils.fixOrientation(ImageUtils.compressImage(photoFile.getAbsolutePath(),
                                720, 720), photoFile.getAbsolutePath());
                        presenter.sendImage(imagePath);
                    }
                } else {
                    // When the capture is cancelled or fails, the file reserved in openCamera is
                    // removed if it exists.
                    if (photoFile != null && photoFile.exists()) {
                        photoFile.delete();
                    }
                }
            }
        }
    }


    /**
     * Both image options request with code 0, so pendingPermissionAction tells them apart. The
     * camera branch needs only the first result, which is CAMERA. The album branch needs the
     * second and third results, read and write storage, and ignores the first. For example,
     * results of denied, granted, granted for the album still open the picker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 0) {
            if (pendingPermissionAction == 1) {
                if (grantResults.length >= 1) {
                    boolean hasPermissions = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (hasPermissions) {
                        openCamera();
                    } else {
                        Toast.makeText(getActivity(), "请开启相机权限", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (grantResults.length >= 3) {
                    boolean hasPermission1 = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean hasPermission2 = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                    if (hasPermission1 && hasPermission2) {
                        openAlbum();
                    } else {
                        Toast.makeText(getActivity(), "请开启文件储存权限", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            menuPopup.dismiss();
        }
    }


    /**
     * Sets pendingPermissionAction before any request. It opens the camera at once when all three
     * permissions are held or the platform has no runtime permissions; otherwise the user's answer
     * resumes in onRequestPermissionsResult.
     */
    private class CameraClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            pendingPermissionAction = 1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                }
            } else {
                openCamera();
            }
            menuPopup.dismiss();
        }
    }


    /**
     * Uses the same three-permission gate as the camera option but marks action 2. A grant leads
     * to openAlbum, which dismisses the popup itself.
     */
    private class AlbumClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            pendingPermissionAction = 2;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                }
            } else {
                openAlbum();
            }
        }
    }
}
