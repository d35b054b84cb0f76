/*
 * Lets a signed-in user edit one profile field, chosen by the integer "type" extra, with the hint
 * and current value taken from the "hint" and "marked" extras. initView must build the binding and
 * read editType before showHintAndText runs, because that method uses both. On a click, the user
 * is sent to login when no login entity is stored; otherwise the trimmed text goes to the
 * presenter, which answers through closePage.
 */
package com.evtaza.okoildemo.mine.setting.view;

import android.databinding.DataBindingUtil;
import android.text.InputFilter;
import android.view.View;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.EditUserInfoBinding;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.mine.setting.presenter.ProfileEditor;
import com.evtaza.okoildemo.mine.setting.presenter.ProfileEditorImpl;

/**
 * Tips:修改用户信息页面
 */
public class EditUserInfoActivity extends BaseActivity implements View.OnClickListener, EditUserInfoView {
    private EditUserInfoBinding binding;
    private ProfileEditor presenter;

    //0:默认，1:修改用户名，2:修改昵称，3:修改邮箱
    private int editType;

    private void showHintAndText(String hint, String text) {
        if (editType == 1) {
            setActionBarTitle("修改用户名");
        } else if (editType == 2) {
            setActionBarTitle("修改昵称");
        } else if (editType == 3) {
            setActionBarTitle("修改邮箱");
        }
        InputFilter[] filters = {new InputFilter.LengthFilter(20)};
        // Types 1 and 2 cap input at 20 characters. Type 3 and the default 0 keep the layout's own
        // filters, and type 0 also keeps the existing title.
        if (editType == 1 || editType == 2) {
            binding.etContent.setFilters(filters);
        }
        binding.etContent.setHint(hint);
        binding.tvMarked.setText(text);
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_user_info);
        editType = getIntent().getIntExtra("type", 0);
        presenter = new ProfileEditorImpl(this);
        binding.setClickHandler(this);
        showHintAndText(getIntent().getStringExtra("hint"), getIntent().getStringExtra("marked"));
    }

    @Override
    public void closePage() {//关闭页面
        finish();
    }

    @Override
    public void onClick(View view) {
        if (AppApplication.getInstance().getLoginEntity() == null) {
            openActivity(LoginActivity.class);
        } else {
            // Only the field that matches editType gets the text and the other stays an empty
            // string, so type 3 sends ("", address).
            String nickname = "";
            String email = "";
            if (editType == 2) {
                nickname = binding.etContent.getText().toString().trim();
            } else if (editType == 3) {
                email = binding.etContent.getText().toString().trim();
            }
            presenter.updateProfile(nickname, email);
        }
    }
}
