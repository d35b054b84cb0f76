/*
 * Shows the signed-in user's account screen and lets the user change the avatar with the camera or
 * the photo picker. It also opens the screens for nickname, email, password, real-name check and
 * invoices. Each onResume reads the login entity from AppApplication and either closes the screen
 * when there is none or fills in the avatar, nickname, email and certification status. The avatar
 * path runs from a popup listener, through a permission check, to openCamera or openPhotoPicker,
 * and then back through onActivityResult, which compresses and reorients the picture and passes
 * the path to the presenter.
 */
package com.evtaza.okoildemo.mine.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.odysaxx.photograph.PhotoPickerActivity;
import com.odysaxx.photograph.utils.FileUtils;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.UserInfoBinding;
import com.evtaza.okoildemo.invoice.view.InvoiceTitleActivity;
import com.evtaza.okoildemo.mine.presenter.AvatarPresenter;
import com.evtaza.okoildemo.mine.presenter.MessageView;
import com.evtaza.okoildemo.mine.setting.view.EditUserInfoActivity;
import com.evtaza.okoildemo.mine.setting.view.ResetPwdActivity;
import com.evtaza.okoildemo.mine.view.ReloadableView;
import com.evtaza.okoildemo.utils.CommonUtils;
import com.evtaza.okoildemo.utils.ImageUtils;
import com.evtaza.okoildemo.utils.ToastUtils;
import com.evtaza.okoildemo.view.SettingsPopup;

import java.io.File;
import java.util.ArrayList;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener, ReloadableView {

    /**
     * Set in initView; showUserInfo and reloadAvatar write into its views, so they need initView
     * to have run first.
     */
    private UserInfoBinding binding;
    /**
     * Built in initView with this activity; here only showMessage is called on it, with the final
     * image path.
     */
    private MessageView presenter;
    /**
     * File the camera writes into, created in openCamera. Request code 1 reads it on success and
     * deletes it on cancel or failure.
     */
    private File photoFile;
    /**
     * Holds 1 for the camera or 2 for the gallery, set just before the permission check. Both
     * listeners request permissions with code 0, so onRequestPermissionsResult uses this to know
     * which one to continue; any value other than 1 takes the gallery branch.
     */
    private int pendingAction;
    /**
     * Created again on each tap of the avatar row. The camera, picker and permission-result paths
     * all dismiss it, so they rely on the popup having been shown first.
     */
    private SettingsPopup avatarPopup;

    /**
     * With no login entity it shows the bundled default head image. Otherwise it loads the photo
     * URL with disk caching off, so each call fetches the image again instead of reading Glide's
     * disk cache. The certification text changes only when the id card is non-empty; otherwise the
     * layout's own text stays.
     */
    private void showUserInfo() {
        if (AppApplication.getInstance().getLoginEntity() == null) {
            Glide.with(this).load(R.drawable.iv_head).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.civHead);
        } else {
            Glide.with(this).load(AppApplication.getInstance().getLoginEntity().getPhotoUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.civHead);
            if (TextUtils.isEmpty(AppApplication.getInstance().getLoginEntity().getClientNickname())) { //无昵称 显示手机号
                binding.tvNickname.setText(AppApplication.getInstance().getLoginEntity().getPhone());
            } else {
                binding.tvNickname.setText(AppApplication.getInstance().getLoginEntity().getClientNickname());
            }
            binding.tvEmail.setText(AppApplication.getInstance().getLoginEntity().getEmail());
            //其他信息
            if (AppApplication.getInstance().getLoginEntity().getIdcard() != null && !AppApplication.getInstance().getLoginEntity().getIdcard().equals("")) {
                binding.tvCertificationStatus.setTextColor(ContextCompat.getColor(this, R.color.text_color_6));
                binding.tvCertificationStatus.setText("已认证");
            }
        }
    }

    @Override
    public void initView() {
        // DataBindingUtil inflates the layout and returns the binding. The click listener set on
        // the binding sends row taps to onClick below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        setActionBarTitle("账户设置");
        presenter = new AvatarPresenter(this);
        binding.setClickListener(this);
    }

    /**
     * The extras ask for a single image with no camera tile, and the result comes back under
     * request code 2. This method dismisses the popup, so avatarPopup must not be null when it is
     * called.
     */
    public void openPhotoPicker() {
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        intent.putExtra("is_show_camera", false);
        intent.putExtra("select_mode", 0);
        intent.putExtra("max_num", 1);
        startActivityForResult(intent, 2);
        avatarPopup.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 is the picker result from openPhotoPicker, and code 1 is the capture result from
        // openCamera.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK && data != null) {
                // Only the first path is used, which matches the max_num of 1 sent to the picker.
                ArrayList<String> photos = data.getStringArrayListExtra("picker_result");
                if (photos != null && photos.size() > 0) {
                    // The image is compressed to 720 by 720. fixOrientation gets both the compressed
                    // path and the original path, and its result goes to the presenter.
                    String primary = ImageUtils.compressImage(photos.get(0), 720, 720);
                    String correct = ImageUtils.fixOrientation(primary, photos.get(0));
                    presenter.showMessage(correct);
                }
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (photoFile != null) {
                    String primary = ImageUtils.compressImage(photoFile.getAbsolutePath(), 720, 720);
                    String correct = ImageUtils.fixOrientation(primary, photoFile.getAbsolutePath());
                    presenter.showMessage(correct);
                }
            } else {
                // A cancelled or failed capture would otherwise leave behind the file created in
                // openCamera.
                if (photoFile != null && photoFile.exists()) {
                    photoFile.delete();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            //头像
            case R.id.ll_head:
                // The popup is shown at the bottom of the window's decor view and kept in
                // avatarPopup so the listeners can dismiss it later.
                avatarPopup = new SettingsPopup(UserInfoActivity.this, 3, new CameraClickListener(),
                        new GalleryClickListener());
                avatarPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            //昵称
            case R.id.ll_nickname:
                intent = new Intent(UserInfoActivity.this, EditUserInfoActivity.class);
                // The extras tell EditUserInfoActivity which field to edit (2 for nickname, 3 for
                // email below) and carry the hint and the rule text.
                intent.putExtra("type", 2);
                intent.putExtra("hint", "请输入昵称");
                intent.putExtra("marked", "4-20个字符, 可由中英文、数字、“_”、“－”组成, 一个汉字为2个字符");
                startActivity(intent);
                break;
            case R.id.ll_email:
                intent = new Intent(UserInfoActivity.this, EditUserInfoActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("hint", "请输入邮箱");
                intent.putExtra("marked", "用户名@邮箱网站.com, 如：xxxxx@qq.com");
                startActivity(intent);
                break;
            //修改登陆密码
            case R.id.ll_reset_pwd:
                openActivity(ResetPwdActivity.class);
                break;
            //实名认证
            case R.id.ll_real_name:
                // Same id card test as showUserInfo, so the status text and the screen opened here
                // agree.
                if (AppApplication.getInstance().getLoginEntity().getIdcard() != null && !AppApplication.getInstance().getLoginEntity().getIdcard().equals("")) {
                    // This branch dereferences the login entity; onResume closes the screen when
                    // there is none.
                    openActivity(RealNameSuccessActivity.class);
                } else {
                    openActivity(RealNameActivity.class);
                }
                break;
            //申请发票
            case R.id.tv_invoice:
                openActivity(InvoiceTitleActivity.class);
                break;
        }
    }

    /**
     * On Android 6 and later the camera opens only if the camera permission and both storage
     * permissions are held; otherwise all three are requested under code 0. Before Android 6 the
     * camera opens directly. The popup is dismissed in every branch.
     */
    private class CameraClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            pendingAction = 1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                }
            } else {
                openCamera();
            }
            avatarPopup.dismiss();
        }
    }

    /**
     * Uses the same three-permission check and request code 0 as the camera path but leads to
     * openPhotoPicker. In the request branch the popup is dismissed later, in
     * onRequestPermissionsResult.
     */
    private class GalleryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            pendingAction = 2;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    openPhotoPicker();
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                }
            } else {
                openPhotoPicker();
            }
        }
    }

    /**
     * Continues only if some app can handle the capture intent. The photo file is created first
     * and its location passed as EXTRA_OUTPUT. From Android 7 a FileProvider content URI with a
     * read grant is used, because sharing file URIs across apps is blocked there; earlier versions
     * pass a plain file URI. The result returns under code 1.
     */
    private void openCamera() {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (camera.resolveActivity(getPackageManager()) != null) {
            photoFile = FileUtils.createImageFile(UserInfoActivity.this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                camera.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                camera.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(UserInfoActivity.this,
                                CommonUtils.getFileProviderAuthority(UserInfoActivity.this),
                                photoFile));
            } else {
                camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            }
            startActivityForResult(camera, 1);
        } else {
            ToastUtils.show("...");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Result positions follow the array order used in requestPermissions. The camera path
        // checks only index 0 (CAMERA), while the gallery path needs both storage entries at 1 and
        // 2. A shorter result array skips both actions but still dismisses the popup.
        if (requestCode == 0) {
            if (pendingAction == 1) {
                if (grantResults.length >= 1) {
                    boolean result = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    if (result) {
                        openCamera();
                    } else {
                        Toast.makeText(this, "请开启相机权限", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (grantResults.length >= 3) {
                    boolean result = (grantResults[1] == PackageManager.PERMISSION_GRANTED)
                            && (grantResults[2] == PackageManager.PERMISSION_GRANTED);
                    if (result) {
                        openPhotoPicker();
                    } else {
                        Toast.makeText(this, "请开启文件储存权限", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            avatarPopup.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a login entity changed by the edit screens is
        // shown again; with no login entity the screen closes.
        if (AppApplication.getInstance().getLoginEntity() == null) {
            finish();
        } else {
            showUserInfo();
        }
    }

    @Override
    public void reloadAvatar() {
        // Assumes a login entity exists. This reload uses Glide's default caching, unlike
        // showUserInfo.
        Glide.with(this).load(AppApplication.getInstance().getLoginEntity().getPhotoUrl()).into(binding.civHead);
    }
}
