/*
 * Hosts the cash-out screen. On start it loads the expense info and then the order info through
 * CashInfoPresenter, and once both have arrived it builds a pager holding a single
 * CashOilFragment. The activity's extra string serves both as the order id for loadOrder and as
 * the station id written into the order. The fragment receives the order together with a flag that
 * turns reimbursement on.
 */
package com.evtaza.okoildemo.cash_oil.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.adapter.FragmentListAdapter;
import com.evtaza.okoildemo.cash_oil.model.CashInfoEntity;
import com.evtaza.okoildemo.cash_oil.model.ReimburseInfoEntity;
import com.evtaza.okoildemo.cash_oil.presenter.CashInfoContract;
import com.evtaza.okoildemo.cash_oil.presenter.CashInfoPresenter;
import com.evtaza.okoildemo.databinding.TabLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class CashActivity extends BaseActivity implements CashOilInfoView {

    private TabLayoutBinding binding;

    private String[] tabTitles = new String[]{"小票报销", "储油兑现"};

    private CashInfoContract presenter;
    /**
     * Set by showOilInfo before loadOrder starts, so setupViewPager can read it.
     */
    private ReimburseInfoEntity reimbursement;
    private CashInfoEntity cashInfo;

    private boolean isClick;


    @Override
    public void showCashOilInfo(CashInfoEntity cashInfo) {
        // The same extra string that served as the order id in loadOrder.
        cashInfo.setStationId(getExtraString());
        this.cashInfo = cashInfo;

        // Reached only after both requests have succeeded, because loadOrder, which delivers this
        // callback, is started from showOilInfo.
        setupViewPager();
    }

    @Override
    public void showOilInfo(ReimburseInfoEntity reimbursement) {
        this.reimbursement = reimbursement;
        // The second request starts only after the first one succeeds. The indicator stays shown
        // in between.
        presenter.loadOrder(getExtraString());
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tab_layout);
        setActionBarTitle(getResources().getString(R.string.cash_title));
        presenter = new CashInfoPresenter(this);
        presenter.loadCardInfo();
    }

    @Override
    public void closePage() {
        finish();
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // The tab strip is hidden, and only one fragment is added below.
        binding.tabLayout.setVisibility(View.GONE);
        Bundle args = new Bundle();
        // The order travels to the fragment as a Serializable under serializable_data.
        args.putSerializable("serializable_data", cashInfo);
        // 报销是否开放由报销信息 (expenseFlag) 决定, 交给页面
        args.putBoolean("reimburse_enabled", reimbursement != null && "1".equals(reimbursement.getExpenseFlag()));
        CashOilFragment cashOilFragment = new CashOilFragment();
        cashOilFragment.setArguments(args);
        fragments.add(cashOilFragment);
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        // With one fragment the limit falls back to 1. With n fragments, where n is more than 1,
        // it is n minus 1, which keeps every page alive.
        binding.viewPager.setOffscreenPageLimit(fragments.size() > 1 ? fragments.size() - 1 : 1);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A page change updates the tab strip unless isClick is set, and the flag is
                // cleared after each page change.
                if (!isClick) {
                    binding.tabLayout.setCurrentTab(position);
                }
                isClick = false;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

}
