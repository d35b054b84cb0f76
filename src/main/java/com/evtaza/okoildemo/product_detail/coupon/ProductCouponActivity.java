/*
 * Shows the coupons the caller passed in and hands the picked one back as the activity result.
 * initView reads the list from the "result" extra. It then either builds the adapter, marked with
 * the preselected coupon id, or shows the empty page, and only after that sets the vertical layout
 * manager. The info button in the action bar opens the coupon rules page in a web screen. The
 * adapter is given this activity, which as a CouponView can be told to finish with a coupon.
 */
package com.evtaza.okoildemo.product_detail.coupon;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtaza.okoildemo.AppConstants;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.coupon.adapter.CouponAdapter;
import com.evtaza.okoildemo.coupon.entity.CouponEntity;
import com.evtaza.okoildemo.databinding.ActivityRecyclerViewBinding;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;

import java.util.List;

public class ProductCouponActivity extends BaseActivity implements CouponView {

  private ActivityRecyclerViewBinding binding;

  /**
   * Raw list from the "result" extra; it is null when the caller sent none, and then the empty
   * page is shown.
   */
  private List<Object> coupons;
  private CouponAdapter adapter;

  private void initRecyclerView() {

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);

    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

    ((RecyclerView) binding.recyclerView.getRefreshableView()).setLayoutManager(layoutManager);


  }

  //使用优惠券代金券
  @Override public void finishWithCoupon(CouponEntity coupon) {
    Intent intent = new Intent();
    intent.putExtra("CouponEntity", coupon);
    setResult(RESULT_OK, intent);
    finish();
  }

  public void showCoupons(List<Object> coupons) {
    // A new adapter is built on each call; the "clientCouponId" extra, which may be null, is
    // handed to it as the selected id.
    adapter = new CouponAdapter(this, coupons);
    adapter.setSelectedId(getIntent().getStringExtra("clientCouponId"));
    ((RecyclerView) binding.recyclerView.getRefreshableView()).setAdapter(adapter);
  }

  @Override public void initView() {

    binding =
        DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
    setActionBarTitle("优惠券");

    // Unchecked cast: the extra must be a serializable List or this line throws
    // ClassCastException. An empty list takes the same path as null.
    coupons = (List<Object>) getIntent().getSerializableExtra("result");

    if (coupons != null && coupons.size() > 0) {
      showCoupons(coupons);
    } else {
      showEmpty();
    }


    setActionBarRight(R.drawable.icon_reflect, "", new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(ProductCouponActivity.this, LoadWebActivity.class);
        intent.putExtra("mTitle", "优惠券说明");
        intent.putExtra("mLoadUrl", AppConstants.couponRuleUrl);
        startActivity(intent);
      }
    });

    initRecyclerView();

  }

  //没有优惠券时显示空页面
  public void showEmpty() {
    binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
    binding.layoutNoData.messageText.setText("你还没有优惠券~");
    binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
  }
}
