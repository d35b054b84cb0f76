/*
 * Loads one stored-oil card's detail and gives the view a list grouped by oil type. loadOilInfo
 * shows the loading state and enqueues getStorageDetail. A success passes the reply through group,
 * an error goes to showMessage and an unauthorized reply closes the screen. onFinish then hides
 * the loading state. group walks every region of the card's standard list and every batch inside
 * it, keeping one OilCardInfo per oil type in first-seen order.
 */
package com.evtaza.okoildemo.myholdoil;

import android.text.TextUtils;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.bean.OilCardData;
import com.evtaza.okoildemo.storage_card.entity.OilCardEntity;
import com.evtaza.okoildemo.storage_card.entity.StorageOilCardEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the card's detail (getStorageDetail) and groups its stored batches by oil type.
 */
public class MyHoldOilPresenterImpl implements MyHoldOilPresenter {

    /**
     * The screen this presenter drives; set once in the constructor and then used from the async
     * callbacks.
     */
    private MyHoldOilView view;

    public MyHoldOilPresenterImpl(MyHoldOilView view) {
        this.view = view;
    }

    @Override
    public void loadOilInfo(String stationAccountId, final String cardType) {
        view.showLoading();
        ApiClient.INSTANCE.getService().getStorageDetail(stationAccountId)
                .enqueue(new ApiCallback<StorageOilCardEntity>() {
                    @Override
                    protected void onSuccess(StorageOilCardEntity data, PageInfo page) {
                        view.showOilPrices(group(data, cardType));
                    }

                    @Override
                    protected void onError(String message) {
                        view.showMessage(message);
                    }

                    @Override
                    protected void onUnauthorized() {
                        view.close();
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * One OilCardInfo per oil type, in the order the types first appear.
     */
    private static List<OilCardData.OilCardInfo> group(StorageOilCardEntity card, String cardType) {
        // LinkedHashMap keeps insertion order, so oil types appear in the result in the order
        // their first batch was met.
        Map<String, OilCardData.OilCardInfo> byType = new LinkedHashMap<>();
        if (card != null && card.getStandardList() != null) {
            for (StorageOilCardEntity.CardListEntity region : card.getStandardList()) {
                if (region.getStorageList() == null) {
                    continue;
                }
                for (OilCardEntity batch : region.getStorageList()) {
                    // Batches without an oil type are dropped. With a non-empty cardType, only
                    // batches whose card type equals it pass: cardType "A" drops a batch of type
                    // "B" and one with a null card type. A null or empty cardType keeps every
                    // typed batch.
                    if (batch.getOilType() == null
                            || (!TextUtils.isEmpty(cardType) && !cardType.equals(batch.getCardType()))) {
                        continue;
                    }
                    OilCardData.OilCardInfo info = byType.get(batch.getOilType());
                    if (info == null) {
                        info = new OilCardData.OilCardInfo();
                        // Title and range come from the card, so all entries share them; only the
                        // first batch of a type creates its entry.
                        info.setTitle(card.getCardName());
                        info.setCardInfo(card.getUseRangeCn());
                        info.setOilName(batch.getOilType());
                        byType.put(batch.getOilType(), info);
                    }
                    // Each batch's available oil is added to its type's running amount, so batches
                    // of 20 and 35 of one type add 55 in all; every batch is also kept in that
                    // entry's price list.
                    info.setAmount(info.getAmount() + batch.getAvalaibleOilNum());
                    info.getPriceList().add(batch);
                }
            }
        }
        // Empty when the card, its standard list or every batch is absent or filtered out.
        return new ArrayList<>(byType.values());
    }
}
