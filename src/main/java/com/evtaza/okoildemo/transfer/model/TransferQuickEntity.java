/*
 * Gson maps a quick-transfer response into this class and its two nested beans: one product
 * position, the sold and standard prices, and a list of recent transfers. Several hand-written
 * getters replace Lombok's ones, so code bound to them receives display text with units appended
 * rather than raw numbers.
 */
package com.evtaza.okoildemo.transfer.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

import lombok.Data;

@Data
public class TransferQuickEntity {

    @SerializedName("transferProduct")
    private TransferProductBean transferProduct;
    @SerializedName("productSoldPrice")
    private double productSoldPrice;
    @SerializedName("standardPrice")
    private double standardPrice;
    @SerializedName("recentTransferList")
    private List<RecentTransferListBean> recentTransferList;

    public String formatSoldPrice(){
        // Two decimals in the default locale, then the per-litre unit: 7.5 gives "7.50元/升", and a
        // locale that uses a comma separator gives "7,50元/升".
        return String.format(Locale.getDefault(),"%1$1.2f元/升",productSoldPrice);
    }


    @Data
    public static class TransferProductBean {

        @SerializedName("positionId")
        private int positionId;
        @SerializedName("productId")
        private int productId;
        @SerializedName("productName")
        private String productName;
        @SerializedName("oilType")
        private String oilType;
        @SerializedName("price")
        private double price;
        @SerializedName("availableOilNum")
        private double availableOilNum;
        @SerializedName("leftDays")
        private int leftDays;
        @SerializedName("transferStatus")
        private int transferStatus;
        @SerializedName("totalOilNum")
        private double totalOilNum;
        @SerializedName("expiryMonth")
        private String expiryMonth;

        public String getName() {
            return productName;
        }

        // Replaces the Lombok getter: oil grade followed by diesel/gasoline label
        public String getOilType() {
            // Only an exact "0#" gets the diesel label, so "92#" becomes "92#汽油".
            return oilType + (oilType.equals("0#")?"柴油":"汽油");
        }

        public boolean isNinetyTwo(){
            return oilType.equals("92#");
        }


        /**
         * Replaces Lombok's double getter, so callers get text such as "6.80" for 6.8 rather than
         * a number.
         */
        public String getPrice() {
            return String.format(Locale.getDefault(),"%1$1.2f",price);
        }

        public String getAvailableOilNumText() {
            return String.format(Locale.getDefault(),"%1$1.2f",availableOilNum);
        }

        public String getTotalOilNumText() {
            return String.format(Locale.getDefault(),"%1$1.2f",totalOilNum);
        }

        public String getExpiryMonth(){
            // Appends the expiry suffix, so this getter never returns the bare month string.
            return expiryMonth+"到期";
        }
    }

    @Data
    public static class RecentTransferListBean {

        @SerializedName("transferNum")
        private double transferNum;
        @SerializedName("leftDays")
        private String leftDays;
        @SerializedName("transferPrice")
        private double transferPrice;

        public String getTransferNumText(){
            // Plain double-to-string concatenation, not two-decimal formatting: 10 gives "10.0".
            return transferNum+"";
        }

        public String getLeftDaysText(){
            // leftDays is a String here, unlike the int in TransferProductBean, and it is shown
            // as-is with the day suffix.
            return leftDays+"天";
        }

        public String getTransferPriceText(){
            return String.format(Locale.getDefault(),"%1$1.2f",transferPrice);
        }
        
    }
}
