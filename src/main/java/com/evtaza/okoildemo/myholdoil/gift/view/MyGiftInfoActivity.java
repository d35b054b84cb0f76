/*
 * Main gift-card screen, listing current cards fetched with type "0" on every onResume and again
 * after each MessageEvent with index 300. Selecting a card starts a chain of steps. First the
 * oil-product list is fetched once and cached. Then GiftOilDialog is shown, and the chosen oil
 * triggers loadGiftDetail. Next GiftInfoDialog is shown, and confirming it calls exchangeGift,
 * whose success posts 300 and so reloads the list. The fields selectedGiftCard, selectedOil and
 * oilProducts carry state between these asynchronous steps. Sharing fetches share info, checks the
 * WeChat client, and sends a webpage message from a background thread.
 */
package com.evtaza.okoildemo.myholdoil.gift.view;

import android.databinding.DataBindingUtil;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.evtaza.okoildemo.AppConstants;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.MyGiftInfoBinding;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.myholdoil.gift.adapter.GiftAdapter;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftEntity;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftInfoEntity;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftOilTypeEntity;
import com.evtaza.okoildemo.myholdoil.gift.presenter.GiftPresenter;
import com.evtaza.okoildemo.myholdoil.gift.presenter.GiftPresenterImpl;
import com.evtaza.okoildemo.share.BitmapUtils;
import com.evtaza.okoildemo.share.ShareEntity;
import com.evtaza.okoildemo.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGiftInfoActivity extends BaseActivity implements View.OnClickListener, GiftView {

    private MyGiftInfoBinding binding;
    private GiftPresenter presenter;
    /**
     * Stays null until the first successful loadOilProducts and is reused afterwards, so the
     * request runs only once per activity. An empty list still counts as cached.
     */
    private List<GiftOilTypeEntity> oilProducts;
    /**
     * Set only when the user confirms a non-null oil, and read by the GiftInfoDialog confirm step.
     */
    private GiftOilTypeEntity selectedOil;
    /**
     * Set first in onGiftCardSelected. Every later step in the chain reads it, so it must be set
     * before any of them.
     */
    private GiftInfoEntity selectedGiftCard;
    /**
     * Created in initView and used by both shareToWeChat and ShareThread.
     */
    public IWXAPI wxApi;

    @Override
    public void showGiftDetail(GiftEntity data) {
        // A null detail shows no dialog, and the chain stops here.
        if (data != null) {
            final GiftInfoDialog infoDialog = new GiftInfoDialog(this);
            infoDialog.setGiftCard(data).setOnConfirmListener(new GiftInfoDialog.OnConfirmListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    // Sends the selected card's code and the chosen oil's name. The dialog is
                    // dismissed straight away, and the result arrives later through showToast and
                    // event 300.
                    presenter.exchangeGift(selectedGiftCard.getGiftCardCode(),
                            selectedOil.getName());
                    dialog.dismiss();
                }
            }).show();
        }
    }

    @Override
    public void onGiftCardSelected(GiftInfoEntity giftCard) {
        selectedGiftCard = giftCard;
        // On the first selection the list is fetched and showOilProducts opens the dialog. On
        // later selections the dialog opens directly from the cache.
        if (oilProducts == null) {
            presenter.loadOilProducts();
        } else {
            final GiftOilDialog dialog = new GiftOilDialog(this);
            dialog.setOilProducts(oilProducts)
                    .setOnOilConfirmListener(new GiftOilDialog.OnOilConfirmListener() {
                        @Override
                        public void onOilConfirm(Dialog dialog, GiftOilTypeEntity oil) {
                            // Confirming without tapping an oil gives null. GiftOilDialog has
                            // already closed, so nothing else happens.
                            if (oil != null) {
                                selectedOil = oil;
                                presenter.loadGiftDetail(selectedGiftCard.getGiftCardCode(),
                                        selectedOil.getName());
                            }
                        }
                    }).show();
        }

    }

    @Override
    public void shareToWeChat(ShareEntity shareEntity) {
        // A package check for the WeChat client comes before any API-level check.
        if (isAppInstalled(this, "com.tencent.mm")) {
            // minimum WeChat client API level required for sharing
            boolean isTimelineCpaSupported = wxApi.getWXAppSupportAPI()
                    >= 570425345;
            if (isTimelineCpaSupported) {
                // The share runs on its own thread because it downloads an image over the network,
                // which Android forbids on the main thread.
                new ShareThread(shareEntity).start();
            } else {
                ToastUtils.show("微信版本过低");
            }
        } else {
            ToastUtils.show("未安装微信");
        }
    }

    /**
     * Appends the current milliseconds to the type. For example, "webpage" at 12345 gives
     * "webpage12345", and a null type gives just "12345".
     */
    private String buildTransactionId(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System
                .currentTimeMillis();
    }

    /**
     * An inner class, so it uses the activity's wxApi and buildTransactionId.
     */
    public class ShareThread extends Thread {

        private ShareEntity shareInfo;

        public ShareThread(ShareEntity shareInfo) {
            this.shareInfo = shareInfo;
        }

        @Override
        public void run() {
            try {
                WXWebpageObject webpager = new WXWebpageObject();
                webpager.webpageUrl = shareInfo.getAccessUrl();
                WXMediaMessage msg = new WXMediaMessage(webpager);
                msg.title = shareInfo.getShareTitle();
                msg.description = shareInfo.getShareSubTitle();
                URL url = new URL(shareInfo.getShareImageUrl());
                // A blocking network read, which is why it runs on this thread.
                InputStream inputStream = url.openStream();
                Bitmap bmp;
                try {
                    // The finally block closes the stream even if decoding throws.
                    bmp = BitmapFactory.decodeStream(inputStream);
                } finally {
                    inputStream.close();
                }
                // decodeStream returns null for data it cannot decode. Scaling would then throw,
                // the outer catch would handle it, and nothing is sent.
                Bitmap thumb = Bitmap.createScaledBitmap(bmp, 120, 150, true);
                // The full-size bitmap is no longer needed once the 120 by 150 thumbnail exists.
                bmp.recycle();
                msg.thumbData = BitmapUtils.compressToPng(thumb, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransactionId("webpage");
                req.message = msg;
                // WXSceneSession sends the message to a chat conversation rather than the
                // timeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                wxApi.sendReq(req);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Only shows a toast. Unlike GiftAddActivity, this screen stays open.
        ToastUtils.show(message);
    }

    @Override
    public void showOilProducts(List<GiftOilTypeEntity> data) {
        // Caches the list so later selections skip the request, then shows the same dialog flow as
        // onGiftCardSelected.
        oilProducts = data;
        final GiftOilDialog dialog = new GiftOilDialog(this);
        dialog.setOilProducts(oilProducts)
                .setOnOilConfirmListener(new GiftOilDialog.OnOilConfirmListener() {
                    @Override
                    public void onOilConfirm(Dialog dialog, GiftOilTypeEntity oil) {
                        if (oil != null) {
                            selectedOil = oil;
                            presenter.loadGiftDetail(selectedGiftCard.getGiftCardCode(),
                                    selectedOil.getName());
                        }
                    }
                }).show();
    }

    @Override
    public void shareGiftCard(GiftInfoEntity giftCard) {
        // The share request uses the card's code, and the reply comes back through shareToWeChat.
        presenter.loadShareInfo(giftCard.getGiftCardCode());
    }

    @Override
    public void showGiftHistory(List<GiftInfoEntity> data) {
        // Non-empty data hides the no-data view and replaces the adapter. Empty data shows the
        // message but leaves any earlier adapter in place.
        if (data != null && data.size() > 0) {
            binding.includedNoData.getRoot().setVisibility(View.GONE);
            GiftAdapter giftAdapter = new GiftAdapter(this, data);
            binding.recyclerGift.setAdapter(giftAdapter);
        } else {
            binding.includedNoData.messageText.setText("你还没有礼品卡~");
            binding.includedNoData.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_gift_info);
        // createWXAPI and registerApp use the same app id string, and shareToWeChat and
        // ShareThread rely on this registered instance.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        setActionBarTitle("我的礼品卡");
        setActionBarRight(R.drawable.icon_reflect, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right action-bar icon opens the rules page in LoadWebActivity, passing its
                // title and URL as extras.
                Intent intent = new Intent(MyGiftInfoActivity.this, LoadWebActivity.class);
                intent.putExtra("mTitle", "礼品卡规则说明");
                intent.putExtra("mLoadUrl", AppConstants.GIFT_RULES_URL);
                startActivity(intent);
            }
        });
        binding.setClickListener(this);
        binding.recyclerGift.setLayoutManager(new LinearLayoutManager(this));
        // onResume calls the presenter, so it must be created here before the first resume.
        presenter = new GiftPresenterImpl(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Any click other than the expired-record view opens GiftAddActivity.
        if (view.getId() == R.id.tv_expired_record) {
            openActivity(GiftHistoryActivity.class);
        } else {
            openActivity(GiftAddActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getIndex() == 300) {
            // 300 is posted after a successful exchange, so the current list is fetched again.
            presenter.loadGiftHistory("0");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from GiftAddActivity or GiftHistoryActivity shows
        // fresh data.
        presenter.loadGiftHistory("0");
    }
}
