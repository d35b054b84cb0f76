/*
 * Shows the outcome of a cross-site withdrawal from the entity passed in the launching intent, and
 * offers a jump into the payment app the money went to. initView reads the entity once, binds the
 * success flag, sets the title, summary and hint texts, and remembers the pay channel in way.
 * onClick later uses that field to pick the app. A channel equal to PayWay.Way_06's code is
 * treated as Alipay and any other as WeChat, both in the texts and in the jump.
 */
package com.evtaza.okoildemo.mine.refuel_record.view;

import android.content.ComponentName;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.View;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.PayWay;
import com.evtaza.okoildemo.databinding.CrossSiteWithdrawCompletedBinding;
import com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawEntity;

import java.util.Locale;

public class CrossSiteWithdrawCompletedActivity extends BaseActivity implements View.OnClickListener {

    private CrossSiteWithdrawCompletedBinding binding;
    private String way;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cross_site_withdraw_completed);
        // Assumes the launcher passed a CrossSiteWithdrawEntity extra; a missing or different
        // extra fails here.
        CrossSiteWithdrawEntity entity = (CrossSiteWithdrawEntity) getExtraSerializable();
        binding.setSuccess(entity.isWithdrawStatus());
        binding.setClickHandler(this);
        setActionBarTitle(entity.isWithdrawStatus() ? "转账成功" : "转账失败");

        // Kept for onClick, which runs after initView has returned.
        way = entity.getPayChannel();
        String payName;
        if (entity.getPayChannel().equals(PayWay.Way_06.getCode()))
            payName = "支付宝";
        else
            payName = "微信";
        // On success with the Alipay channel, an amount of 30 gives "30.00元加油款已转入支付宝"; here the
        // default locale decides the decimal separator, unlike the request, which uses Locale.US.
        binding.tvSummary.setText(entity.isWithdrawStatus() ?
                String.format(Locale.getDefault(), "%1$1.2f元加油款已转入" + payName, entity.getWithdrawAmount()) : "转账失败");
        // Success asks whether to open the payment app now; failure shows the server message that
        // the presenter saved as the reason.
        binding.tvHint.setText(entity.isWithdrawStatus() ? "是否立即跳转至\"" + payName + "\"付油费？" : entity.getReason());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_jump:
                if (way.equals(PayWay.Way_06.getCode())) {
                    try {
                        // Opens the Alipay app through its URI scheme; if no app handles it,
                        // startActivity throws and the catch leaves the user on this page.
                        Uri uri = Uri.parse("alipays://platformapi/startapp?appId=20000056");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        // 无法跳转时忽略
                    }
                } else {
                    try {
                        Intent intent = new Intent();
                        // Launches WeChat's launcher activity directly by package and class name;
                        // NEW_TASK starts it in its own task.
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    } catch (Exception e) {
                        // 无法跳转时忽略
                    }
                }
                break;

            default:
                break;
        }
    }

}
