package com.evtaza.okoildemo.bean;

import com.evtaza.okoildemo.storage_card.entity.OilCardEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * One stored-oil card as MyHoldOilActivity shows it: an entry per oil type (92#, 95#, ...) with the
 * card's title and range, the litres still available and the stored batches behind them.
 */
public class OilCardData {

    @Data
    public static class OilCardInfo {
        /**
         * Card name, shown as the screen title.
         */
        private String title;
        /**
         * Where the card can be used.
         */
        private String cardInfo;
        /**
         * Oil type as the server names it, e.g. "92#".
         */
        private String oilName;
        /**
         * Available litres of this oil type, summed over its batches.
         */
        private double amount;
        /**
         * The stored batches of this oil type: price, litres and expiry of each.
         */
        private List<OilCardEntity> priceList = new ArrayList<>();
    }
}
