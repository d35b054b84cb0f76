/*
 * Holds one order's details as Gson parses them from the server, with each JSON key mapped by
 * @SerializedName. It is Serializable so screens can pass it in an Intent. The *Text getters turn
 * the money and volume doubles into two-decimal strings with units. equals, hashCode and toString
 * all work on those strings rather than the raw doubles, so the three agree with each other.
 */
package com.evtaza.okoildemo.product_detail.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class SingleProductFeed implements Serializable {

  @SerializedName("payId")
  private String payId;
  @SerializedName("qrcodeId")
  private String qrcodeId;
  @SerializedName("productName")
  private String productName;
  @SerializedName("oilTypeCn")
  private String oilTypeCn;
  @SerializedName("payMoney")
  private double payMoney;
  @SerializedName("oilAmount")
  private double oilAmount;
  @SerializedName("boughtPrice")
  private double boughtPrice;
  @SerializedName("valuecardName")
  private String valuecardName;
  @SerializedName("rechargeMoney")
  private double rechargeMoney;
  @SerializedName("codeType")
  private String codeType;
  @SerializedName("gasCount")
  private String gasCount;

  private boolean IsRangchange;



  public String getPayMoneyText() {
    // The device's default locale is used, so the decimal mark follows it; with a dot locale, 12.5
    // becomes "12.50元".
    return String.format(Locale.getDefault(), "%1$1.2f元", payMoney);
  }

  public String getBoughtPriceText() {
    return String.format(Locale.getDefault(), "%1$1.2f元/升", boughtPrice);
  }

  public String getRechargeMoneyText() {
    return String.format(Locale.getDefault(), "%1$1.2f元", rechargeMoney);
  }

  public String getOilAmountText() {
    return String.format(Locale.getDefault(), "%1$1.2f升", oilAmount);
  }

  //是否不是购油产品
  public boolean isNotBuyProduct(){
    // True for a null codeType and for any value other than "BuyProduct"; the comparison is
    // case-sensitive.
    return codeType == null || !codeType.equals("BuyProduct");

  }

  public String getPayId() {
    return payId;
  }

  public String getQrcodeId() {
    return qrcodeId;
  }

  public String getProductName() {
    return productName;
  }

  public String getOilTypeCn() {
    return oilTypeCn;
  }

  public String getValuecardName() {
    return valuecardName;
  }

  public String getCodeType() {
    return codeType;
  }

  public String getGasCount() {
    return gasCount;
  }

  public boolean isRangchange() {
    return IsRangchange;
  }

  public void setRangchange(boolean IsRangchange) {
    this.IsRangchange = IsRangchange;
  }

  /**
   * This hook lets a subclass refuse equality. equals calls it on the other object so the test
   * stays symmetric.
   */
  protected boolean canEqual(Object other) {
    return other instanceof SingleProductFeed;
  }

  //金额字段按格式化后的文本比较
  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SingleProductFeed)) return false;
    SingleProductFeed other = (SingleProductFeed) o;
    if (!other.canEqual(this)) return false;
    if (!isSame(getPayId(), other.getPayId())) return false;
    if (!isSame(getQrcodeId(), other.getQrcodeId())) return false;
    if (!isSame(getProductName(), other.getProductName())) return false;
    if (!isSame(getOilTypeCn(), other.getOilTypeCn())) return false;
    if (!isSame(getPayMoneyText(), other.getPayMoneyText())) return false;
    if (!isSame(getOilAmountText(), other.getOilAmountText())) return false;
    if (!isSame(getBoughtPriceText(), other.getBoughtPriceText())) return false;
    if (!isSame(getValuecardName(), other.getValuecardName())) return false;
    if (!isSame(getRechargeMoneyText(), other.getRechargeMoneyText())) return false;
    if (!isSame(getCodeType(), other.getCodeType())) return false;
    if (!isSame(getGasCount(), other.getGasCount())) return false;
    return isRangchange() == other.isRangchange();
  }

  /**
   * Fields are mixed in the same order as in equals and with the same formatted amount strings, so
   * equal objects hash alike. Each step multiplies the running total by 59 and adds the field's
   * hash, and int overflow simply wraps. A null field adds 43, and the flag adds 79 for true or 97
   * for false.
   */
  @Override public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    result = result * PRIME + hashOf(getPayId());
    result = result * PRIME + hashOf(getQrcodeId());
    result = result * PRIME + hashOf(getProductName());
    result = result * PRIME + hashOf(getOilTypeCn());
    result = result * PRIME + hashOf(getPayMoneyText());
    result = result * PRIME + hashOf(getOilAmountText());
    result = result * PRIME + hashOf(getBoughtPriceText());
    result = result * PRIME + hashOf(getValuecardName());
    result = result * PRIME + hashOf(getRechargeMoneyText());
    result = result * PRIME + hashOf(getCodeType());
    result = result * PRIME + hashOf(getGasCount());
    result = result * PRIME + (isRangchange() ? 79 : 97);
    return result;
  }

  @Override public String toString() {
    // Amounts print as formatted text with units, not as raw doubles.
    return "SingleProductFeed(payId=" + getPayId() + ", qrcodeId=" + getQrcodeId() + ", productName="
        + getProductName() + ", oilTypeCn=" + getOilTypeCn() + ", payMoney=" + getPayMoneyText()
        + ", oilAmount=" + getOilAmountText() + ", boughtPrice=" + getBoughtPriceText()
        + ", valuecardName=" + getValuecardName() + ", rechargeMoney=" + getRechargeMoneyText()
        + ", codeType=" + getCodeType() + ", gasCount=" + getGasCount() + ", IsRangchange="
        + isRangchange() + ")";
  }

  /**
   * Two nulls match, and a null never matches a non-null.
   */
  private static boolean isSame(Object first, Object second) {
    return first == null ? second == null : first.equals(second);
  }

  /**
   * A fixed 43 for null means an absent field still changes the hash.
   */
  private static int hashOf(Object value) {
    return value == null ? 43 : value.hashCode();
  }
}
