/*
 * Shows the user's profile page (avatar, nickname, balance, coin count, available money, coupon
 * count and a licence plate tag) and routes taps to other screens. The data binding inflated in
 * onCreateView holds every view. initFromBundle then attaches the two click listeners, registers
 * with EventBus and paints the page once through onMessageEvent from the current login state.
 * Later EventBus events repaint the logged-in state, update the balance after a trade, or update
 * the nickname and avatar. onResume asks the presenter to reload client info whenever a login
 * entity exists, and menu taps open the login screen instead when nobody is logged in.
 */
package com.evtaza.okoildemo.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylavel.baselibrary.util.CommonUtils;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseFragment;
import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.base.client.ClientInfo;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;
import com.evtaza.okoildemo.base.presenter.ClientInfoLoader;
import com.evtaza.okoildemo.base.presenter.ClientInfoPresenter;
import com.evtaza.okoildemo.coupon.view.CouponActivity;
import com.evtaza.okoildemo.databinding.FragmentMineBinding;
import com.evtaza.okoildemo.demo.BuyGIftCardActivity;
import com.evtaza.okoildemo.integral_mall.MyTask.view.MyTaskActivity;
import com.evtaza.okoildemo.integral_mall.view.IntegralMallActivity;
import com.evtaza.okoildemo.login.model.LoginEntity;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.mine.hold_oil.OrderHistoryActivity;
import com.evtaza.okoildemo.mine.license_plate.view.LicensePlateListActivity;
import com.evtaza.okoildemo.mine.refuel_record.view.RefuelHistoryActivity;
import com.evtaza.okoildemo.mine.setting.SettingActivity;
import com.evtaza.okoildemo.mine.setting.UserInfoActivity;
import com.evtaza.okoildemo.mine.setting.model.UpdateInfoEntity;
import com.evtaza.okoildemo.mine.view.ExpiredHistoryActivity;
import com.evtaza.okoildemo.mine.view.FeedbackActivity;
import com.evtaza.okoildemo.mine.view.TransactionHistoryActivity;
import com.evtaza.okoildemo.storage_card.view.StorageOilCardListActivity;
import com.evtaza.okoildemo.transfer.view.TransferHistoryActivity;
import com.evtaza.okoildemo.view.DrawableFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements LoadingView {

	private FragmentMineBinding binding;
	private ClientInfoLoader presenter;
	/**
	 * Balance text formatted to two decimals by the logged-in branch of onMessageEvent and handed
	 * to the transaction history screen; it stays null until that branch has run once.
	 */
	private String balanceText;

	/**
	 * These toolbar actions open without the AppApplication.getInstance().getLoginEntity() check that the menu listener
	 * applies.
	 */
	private View.OnClickListener toolbarClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.tv_custom_service:
					startCustomerService();
					break;
				case R.id.tv_feedback:
					openActivity(FeedbackActivity.class);
					break;
				case R.id.ib_setting:
					openActivity(SettingActivity.class);
					break;
			}
		}
	};

	//美洽
	private void startCustomerService() {
		// The SDK is initialised on every tap, and the chat screen only opens from onSuccess; a
		// failed init shows a toast and opens nothing.
		MQConfig.init(getActivity(), "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
			@Override
			public void onSuccess(String s) {
				Intent intent;
				if (AppApplication.getInstance().getLoginEntity() != null) {        //用户为登录状态，传递信息给美洽
					// When logged in, the client uid is the customized id and the name sent is
					// uid, hyphen, nickname, so uid 123 and nickname Tom give "123-Tom";
					// logged-out users open the chat with no client info.
					String clientUid = AppApplication.getInstance().getLoginEntity().getClientUid();
					HashMap<String, String> properties = new HashMap<>();
					properties.put("name", clientUid + "-" + AppApplication.getInstance().getLoginEntity().getClientNickname());
					properties.put("tel", AppApplication.getInstance().getLoginEntity().getPhone());
					intent = new MQIntentBuilder(getActivity()).setCustomizedId(clientUid).setClientInfo(properties).build();
				} else {
					intent = new MQIntentBuilder(getActivity()).build();
				}
				startActivity(intent);
			}

			@Override
			public void onFailure(int i, String s) {
				showToast("init failure");
			}
		});
	}


	private View.OnClickListener menuClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Every menu entry is gated on login: with no login entity, any tap goes to
			// LoginActivity whichever view was tapped.
			if (AppApplication.getInstance().getLoginEntity() == null) {
				openActivity(LoginActivity.class);
			} else {
				switch (view.getId()) {
					case R.id.rl_header:
						openActivity(UserInfoActivity.class);
						break;
					case R.id.ll_storage_card:
						openActivity(StorageOilCardListActivity.class);
						break;
					case R.id.ll_licence_plate:
						openActivity(LicensePlateListActivity.class);
						break;
					case R.id.ll_balance:
						// balanceText is the two-decimal string built in onMessageEvent, so a
						// balance of 12.5 arrives as "12.50".
						openActivityWithString(TransactionHistoryActivity.class, balanceText);
						break;
					case R.id.ll_coupon:
						openActivity(CouponActivity.class);
						break;
					case R.id.tv_switch:
						openActivity(MyTaskActivity.class);
						break;

					case R.id.ll_UB:
						openActivity(IntegralMallActivity.class);
						break;
					case R.id.tv_refuel_record:
						openActivity(RefuelHistoryActivity.class);
						break;
					case R.id.tv_storage_record:
						openActivity(OrderHistoryActivity.class);
						break;
					case R.id.tv_buy_gift_card:
						openActivity(BuyGIftCardActivity.class);
						break;
					case R.id.tv_expired_record:
						openActivity(ExpiredHistoryActivity.class);
						break;
					case R.id.tv_transfer_history:
						// Logs an analytics event before opening the transfer history; the case
						// then falls into default, which only breaks.
						MobclickAgent.onEvent(getActivity(),"mine_transfer_oil_history");
						openActivity(TransferHistoryActivity.class);
					default:
						break;
				}
			}
		}
	};

	@Override
	public void initFromBundle(Bundle bundle) {
		// binding must already be inflated here, since it is read right after; onCreateView is
		// what sets it.
		presenter = new ClientInfoPresenter();
		binding.setMenuClickListener(menuClickListener);
		binding.setToolbarClickListener(toolbarClickListener);

		// Registered here and unregistered in onDestroy, so the subscriber methods below receive
		// events between those two calls.
		EventBus.getDefault().register(this);

		// Paints the page once with the current state by reusing the event handler: index 1 for
		// logged out, 0 for logged in.
		if (AppApplication.getInstance().getLoginEntity() == null) {
			onMessageEvent(new MessageEvent(1));
		} else {
			onMessageEvent(new MessageEvent(0));
		}
	}

	/**
	 * Does nothing when logged out or before initFromBundle has created the presenter; it runs on
	 * every resume.
	 */
	public void refreshUserInfo() {
		if (AppApplication.getInstance().getLoginEntity() != null && presenter != null) {
			presenter.loadClientInfo();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * 刷新用户登录状态
	 *
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {
		// 1: logged out; 0 and 101: logged in, show the user's data
		switch (event.getIndex()) {
			// Resets every figure to zero and hides the plate tags and the logged-in panel.
			case 1:
				Glide.with(this).load(R.drawable.iv_head).into(binding.ivHead);
				binding.tvNickname.setText("欢迎来到油E通");
				binding.plateTagContainer.setVisibility(View.GONE);
				binding.loginHint.setVisibility(View.VISIBLE);
				binding.tvBalance.setText("0.00");
				binding.tvUcoin.setText("0");
				binding.tvAvailableMoney.setText("0.00");
				binding.tvCouponCount.setText("0");
				binding.loggedInPanel.setVisibility(View.GONE);
				break;

			case 0:
			case 101:
				// Assumes a login entity is set, as initFromBundle ensures when it sends index 0.
				LoginEntity entity = AppApplication.getInstance().getLoginEntity();
				Glide.with(this).load(entity.getPhotoUrl())
						.placeholder(R.drawable.iv_head)
						.into(binding.ivHead);
				binding.tvNickname.setText(entity.getClientNickname());
				binding.loginHint.setVisibility(View.GONE);
				// %1$1.2f gives two decimals in the device locale, so 8.5 shows as 8.50, or as
				// 8,50 in locales that use a decimal comma.
				binding.tvBalance.setText(String.format(Locale.getDefault(), "%1$1.2f", entity.getExpendableMoney()));
				binding.tvUcoin.setText(entity.getUcoinAmount() + "");
				balanceText = String.format(Locale.getDefault(), "%1$1.2f", entity.getExpendableMoney());
				binding.tvCouponCount.setText(entity.getCouponCount());
				// Available money falls back to 0.00 when no client info has been loaded into the
				// login entity.
				if (entity.getClientInfoEntity() != null)
					binding.tvAvailableMoney.setText(String.format(Locale.getDefault(), "%1$1.2f", entity.getClientInfoEntity().getMaxAvailableMoney()));
				else
					binding.tvAvailableMoney.setText("0.00");


				binding.loggedInPanel.setVisibility(View.VISIBLE);
				// Cleared first so that repeated login events replace the tag instead of stacking
				// more tags.
				binding.plateTagContainer.removeAllViews();
				//设置边框样式
				GradientDrawable gradientDrawable = DrawableFactory.createRoundedDrawable(CommonUtils.dp2px(getContext(), 15),
						ContextCompat.getColor(getContext(), R.color.transparent), CommonUtils.dp2px(getContext(), 1), Color.WHITE);
				// The loop breaks after its first pass, so only the first bound plate gets a tag:
				// with plates A and B, only A shows. With no client info or no plates, a single
				// prompt tag is shown instead.
				if (entity.getClientInfoEntity() != null && entity.getClientInfoEntity().getLicencePlateList() != null && entity.getClientInfoEntity().getLicencePlateList().size()>0) {
					for (ClientInfo.LicencePlateInfo licencePlateInfo : entity.getClientInfoEntity().getLicencePlateList()) {
						// Inflated with a null parent, so the layout params of the item layout's
						// root are not applied when the view is added to the container.
						TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_licence_plate_tag, null);
						textView.setBackground(gradientDrawable);
						textView.setTextColor(Color.WHITE);
						textView.setText(licencePlateInfo.getLicenceNumber());
						binding.plateTagContainer.addView(textView);
						break;
					}
				} else {
					TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_licence_plate_tag, null);
					textView.setBackground(gradientDrawable);
					textView.setTextColor(Color.WHITE);
					textView.setText("车牌绑定");
					binding.plateTagContainer.addView(textView);
				}
				binding.plateTagContainer.setVisibility(View.VISIBLE);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Returning from any screen opened here runs onResume, so client info is reloaded each
		// time while logged in.
		refreshUserInfo();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSuccessfulTradeEntity(SuccessfulTradeEntity entity) {
		// The reload from the server starts only when logged in and the presenter exists, but the
		// balance from the event is shown right away in either case.
		if (AppApplication.getInstance().getLoginEntity() != null && presenter != null) {
			presenter.loadClientInfo();           //重新刷新服务器余额
		}
		binding.tvBalance.setText(String.format(Locale.getDefault(), "%1$1.2f", entity.getCurrentMoney()));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUpdateInfoEntity(UpdateInfoEntity updateInfoEntity) {
		// Each field is applied only when present, so an update that carries just a new nickname
		// leaves the avatar as it is.
		if (updateInfoEntity.getClientNickname() != null) {
			binding.tvNickname.setText(updateInfoEntity.getClientNickname());
		}
		if (updateInfoEntity.getPhotoUrl() != null) {
			Glide.with(this).load(updateInfoEntity.getPhotoUrl()).into(binding.ivHead);
		}
	}
}
