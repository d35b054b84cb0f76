/*
 * Shows the held amount and price list of one fuel grade for a card, with a switch that chooses
 * between the 92# and 95# grades. loadOilData asks the presenter for data using the stationId and
 * cardType extras. The presenter answers through showOilPrices, which caches the 92# and 95#
 * entries in oil92 and oil95 and then draws the 92# one. Apart from the first flip to 92#,
 * flipping the switch only restyles the screen and redraws from that cache, while pull-to-refresh
 * resets to 92# and loads again. The binding must exist before setupViews runs, since every step
 * writes to it.
 */
package com.evtaza.okoildemo.myholdoil;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.databinding.MyOilBinding;
import com.evtaza.okoildemo.bean.OilCardData;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.utils.StringUtils2;
import com.evtaza.okoildemo.utils.ToastUtils;
import com.manyit.mitbase.view.SwipeRefreshLayout;

import java.text.DecimalFormat;
import java.util.List;

public class MyHoldOilActivity extends BaseActivity implements MyHoldOilView {

  private MyHoldOilPresenter presenter;
  private MyOilBinding binding;
  private OilPriceAdapter adapter;
  /**
   * These hold the last 92# and 95# entries received. They are null until such an entry arrives,
   * and a load that returns an empty list leaves them unchanged.
   */
  private OilCardData.OilCardInfo oil92;
  private OilCardData.OilCardInfo oil95;
  private int oilType;// 0代表92#，1代表95#
  /**
   * The pattern gives at least one integer digit and exactly two decimals, so 7 becomes "7.00" and
   * 1234.5 becomes "1234.50".
   */
  private DecimalFormat priceFormat = new DecimalFormat("######0.00");

  /**
   * Draws one grade's entry. A null info means there is no data for the current grade, so the card
   * frame is hidden, the label falls back to the grade chosen by oilType, and the amount shows
   * 0.00.
   */
  public void showOilInfo(OilCardData.OilCardInfo info) {
    if (info != null) {
      String oilcard = info.getTitle();
      if (!StringUtils2.isEmpty(oilcard)) {
        setActionBarTitle(info.getTitle());
      }

      if (!StringUtils2.isEmpty(info.getCardInfo()))
        binding.textContent.setText(info.getCardInfo());
      binding.frameOil.setVisibility(View.VISIBLE);
      // The adapter is created on the first non-empty list and reused after that. An empty list
      // clears it only if it already exists, so the recycler has no adapter until data arrives.
      if (info.getPriceList() != null && info.getPriceList().size() > 0) {
        if (adapter != null) {
          adapter.setData(info.getPriceList());
        } else {
          adapter = new OilPriceAdapter(this, info.getPriceList());
          binding.recyclerData.setAdapter(adapter);
        }
      } else {
        if (adapter != null)
          adapter.clearData();
      }

      binding.textOilType.setText(info.getOilName() + "汽油");
      binding.textHoldOil.setText(priceFormat.format(info.getAmount()));
    } else {
      binding.frameOil.setVisibility(View.GONE);
      binding.textOilType.setText(oilType == 0 ? "92#汽油" : "95#汽油");
      binding.textHoldOil.setText("0.00");


    }
  }

  @Override
  public void showMessage(String msg) {
    ToastUtils.show(msg);
  }

  @Override
  public void showOilPrices(List<OilCardData.OilCardInfo> oilCardInfos) {
    // Only names exactly equal to "92#" or "95#" are kept and other grades are skipped. A null or
    // empty list leaves the earlier cache untouched.
    if (oilCardInfos != null && oilCardInfos.size() > 0) {
      for (OilCardData.OilCardInfo info : oilCardInfos) {
        if (info.getOilName().equals("92#")) {
          oil92 = info;
        } else if (info.getOilName().equals("95#")) {
          oil95 = info;
        }
      }

    }
    // The 92# entry is drawn whatever oilType currently holds.
    showOilInfo(oil92);
  }

  @Override
  public void initView() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_myoil);
    setupViews();
  }

  public void setupViews() {
    setActionBarTitle("我的油卡");
    presenter = new MyHoldOilPresenterImpl(this);
    binding.recyclerData.setLayoutManager(new LinearLayoutManager(this));
    binding.swipeRefresh.setHeaderViewBackgroundColor(getResources().getColor(R.color.app_background));
    binding.swipeRefresh.setTargetScrollWithLayout(true);
    binding.swipeRefresh.setOdyDefaultView(true);
    binding.swipeRefresh.setOnPullRefreshListener(new SwipeRefreshLayout.OnPullRefreshListener() {
      @Override
      public void onRefresh() {
        // Refresh returns the screen to the 92# styling, the same as the checked branch below,
        // before reloading.
        oilType = 0;
        binding.textOilType.setTextColor(MyHoldOilActivity.this.getResources().
                getColor(R.color.colorAccent1));
        binding.imgBg.setImageResource(R.drawable.bulue_bg);
        binding.frameOilType.setBackgroundResource(R.drawable.bg_round_0dp_gradual_blue);
        binding.textHoldOil.setTextColor(MyHoldOilActivity.this.getResources().
                getColor(R.color.colorAccent1));
        binding.textChargedOil.setTextColor(MyHoldOilActivity.this.getResources().
                getColor(R.color.colorAccent1));
        binding.textSaveCash.setTextColor(MyHoldOilActivity.this.getResources().
                getColor(R.color.colorAccent1));
        // setChecked(true) fires the switch listener only when the switch was unchecked; if it was
        // already checked, nothing is notified.
        binding.toggleButton.setChecked(true);
        loadOilData();
      }

      @Override
      public void onPullDistance(int position) {

      }

      @Override
      public void onPullEnable(boolean isHeaderOrFooter) {

      }
    });
    binding.toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checked means 92# with the blue theme and colorAccent1 text; unchecked means 95# with
        // the red theme and oioltextColor text.
        if (b) {
          oilType = 0;
          binding.textOilType.setTextColor(MyHoldOilActivity.this.getResources().
                  getColor(R.color.colorAccent1));
          binding.imgBg.setImageResource(R.drawable.bulue_bg);
          binding.frameOilType.setBackgroundResource(R.drawable.bg_round_0dp_gradual_blue);
          binding.textHoldOil.setTextColor(MyHoldOilActivity.this.getResources().
                  getColor(R.color.colorAccent1));
          binding.textChargedOil.setTextColor(MyHoldOilActivity.this.getResources().
                  getColor(R.color.colorAccent1));
          binding.textSaveCash.setTextColor(MyHoldOilActivity.this.getResources().
                  getColor(R.color.colorAccent1));
        } else {
          oilType = 1;
          binding.textOilType.setTextColor(MyHoldOilActivity.this.getResources().
                  getColor(R.color.oioltextColor));
          binding.imgBg.setImageResource(R.drawable.red_bg);
          binding.frameOilType.setBackgroundResource(R.drawable.bg_round_0dp_gradual_red);
          binding.textHoldOil.setTextColor(MyHoldOilActivity.this.getResources().
                  getColor(R.color.oioltextColor));
          binding.textChargedOil.setTextColor(MyHoldOilActivity.this.getResources().
                  getColor(R.color.oioltextColor));
          binding.textSaveCash.setTextColor(MyHoldOilActivity.this.getResources().
                  getColor(R.color.oioltextColor));
        }
        // The first time the switch lands on 92#, data is fetched from the presenter and firstLoad
        // is cleared. Every other flip redraws the cached entry for the chosen grade, and a null
        // entry shows the empty state.
        if (firstLoad && oilType == 0) {
          firstLoad = false;
          loadOilData();
        } else {
          if (oilType == 0){
            showOilInfo(oil92);
          }else {
            showOilInfo(oil95);
          }
        }

      }
    });
    // This is the initial load, so the presenter must already be assigned above.
    loadOilData();
  }

  boolean firstLoad=true;
  public void loadOilData() {
    // stationId carries the card's station account id; cardType is null when absent.
    presenter.loadOilInfo(getIntent().getStringExtra("stationId"), getIntent().getStringExtra("cardType"));
  }

  @Override
  public void close() {
    finish();
  }
}
