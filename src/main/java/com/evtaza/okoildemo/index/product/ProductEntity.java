/*
 * Product record mapped from JSON by Gson, with Lombok generating getters, equality and toString
 * over every field. Its helpers format fields for display: whether a description exists, the price
 * to two decimals, whether the price is positive, and the expiry date in a red HTML font tag.
 * Labels are parsed into a list of the inner LabelInfo class.
 */
package com.evtaza.okoildemo.index.product;

import android.text.Html;
import android.text.Spanned;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class ProductEntity {

    @SerializedName("productId")
    private String productId;
    @SerializedName("transferSellUid")
    private String transferSellUid;
    @SerializedName("oilType")
    private String oilType;
    @SerializedName("name")
    private String name;
    /**
     * A primitive, so a missing price stays 0, which isBuyStatus treats as not on sale.
     */
    @SerializedName("price")
    private double price;
    @SerializedName("expiryMonth")
    private String expiryMonth;
    @SerializedName("timeInterval")
    private String timeInterval;
    @SerializedName("productDesc")
    private String productDesc;
    @SerializedName("termType")
    private String termType;
    @SerializedName("expireDate")
    private String expireDate;
    @SerializedName("expireType")
    private String expireType;
    @SerializedName("totalNum")
    private String totalNum;
    @SerializedName("transferFlag")
    private String transferFlag;

    @SerializedName("transferFlagCn")
    private String transferFlagCn;
    @SerializedName("leftOilCn")
    private String leftOilCn;
    @SerializedName("labelList")
    private List<LabelInfo> labelList;


    public boolean hasProductDesc() {
        
        // Null and empty both count as no description. Whitespace-only text counts as a
        // description.
        return productDesc != null && !productDesc.equals("");
    }

    public String formatPrice() {
        // Uses the default locale with two decimals, so 7.5 becomes "7.50", or "7,50" in
        // comma-decimal locales.
        return String.format(Locale.getDefault(), "%1$1.2f", price);
    }

    /**
     * A product is on sale once it has a price; without one the card hides the price.
     */
    public boolean isBuyStatus() {
        return price > 0;
    }

    public Spanned getExpireDateText() {

        // A null expireDate is concatenated as the text "null" inside the red span.
        return Html.fromHtml("到期日" + "<font color='#fb5156'>" + expireDate + "</font>");
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    public class LabelInfo {


        @SerializedName("title")
        private String title;
        @SerializedName("color")
        private String color;

       
    }
}
