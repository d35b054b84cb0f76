/*
 * A Gson-mapped, serializable record of one fuel station as the server sends it, with Lombok
 * generating the getters, equals, hashCode and toString. Helper methods turn the "01"/"00" code
 * strings into booleans and turn distance, prices and account amounts into display text in the
 * device's default locale. Price lookups scan priceList for an entry whose oilType matches a fixed
 * label. The two nested classes hold one entry each of priceList or oilPriceList and of the
 * activity lists.
 */
package com.evtaza.okoildemo.station.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evtaza.okoildemo.utils.CommonUtils;
import com.evtaza.okoildemo.utils.StringUtils2;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class StationEntity implements Serializable {

    @SerializedName("stationId")
    private String stationId;

    //加油站名称
    @SerializedName("name")
    private String name;

    //咨询电话
    @SerializedName("phone")
    private String phone;

    //加油站地址
    @SerializedName("location")
    private String location;

    //油枪数量
    @SerializedName("gasPump")
    private String gasPump;

    //加油站所属公司
    @SerializedName("company")
    private String company;

    //经度
    @SerializedName("longitude")
    private double longitude;

    //纬度
    @SerializedName("latitude")
    private double latitude;

    //地域编码
    @SerializedName("regionCode")
    private String regionCode;

    //地域名称
    @SerializedName("regionName")
    private String regionName;

    //加油站图片
    @SerializedName("imageUrl")
    private String imageUrl;

    //资质,01是;00否
    @SerializedName("licenceGasFlag")
    private String licenceGasFlag;

    //是否欧科联,01是;00否
    @SerializedName("evtazaLeagueFlag")
    private String evtazaLeagueFlag;

    //距离
    @SerializedName("distance")
    private Double distance;

    //今日限价
    @SerializedName("priceList")
    private List<PriceInfo> priceList;

    //油枪油价
    @SerializedName("oilPriceList")
    private List<PriceInfo> oilPriceList;

    //开放活动
    @SerializedName("activityList")
    private List<ActivityInfo> activityList;

    //单一客户优惠活动
    @SerializedName("singleActivityList")
    private List<ActivityInfo> singleActivityList;

    //付款说明
    @SerializedName("payDesc")
    private String payDesc;

    //使用范围,01单品,02单货
    @SerializedName("useRange")
    private String useRange;

    //储值账户编号
    @SerializedName("stationAccountId")
    private String stationAccountId;

    //账户名称
    @SerializedName("cardName")
    private String cardName;

    //储值优惠
    @SerializedName("balance")
    private Double balance;

    //储值卡可用余额
    @SerializedName("stationAccountMoney")
    private Double stationAccountMoney;

    //储油卡可用储油市值
    @SerializedName("oilAvailableMoney")
    private Double oilAvailableMoney;

    //是否可以储油,01是;00否
    @SerializedName("isChargeOil")
    private String isChargeOil;

    //是否开通实物卡电子化消费,01是;00否
    @SerializedName("isSell")
    private String isSell;

    //是否开通储值充值,01是;00否
    @SerializedName("isRecharge")
    private String isRecharge;

    //加油类型, 01是常规加油；02上门加油
    @SerializedName("refuelType")
    private String refuelType;

    /**
     * 是否欧科联
     */
    public boolean isEvtazaLeague() {
        // Calls equals on the flag value itself, so the flag is expected to be present; "00" or
        // any other code gives false.
        return getEvtazaLeagueFlag().equals("01");
    }

    /**
     * 是否具备资质
     */
    public boolean isLicenceGas() {
        return getLicenceGasFlag().equals("01");
    }

    /**
     * 是否有电话号码
     */
    public boolean hasPhone() {
        // Only the phone field is checked, through StringUtils2.isEmpty, so the result depends on
        // what that helper treats as empty.
        return !StringUtils2.isEmpty(phone);
    }

    /**
     * 是否有距离
     */
    public boolean hasDistance() {
        // distance is a boxed Double so that an absent value stays null and is told apart from a
        // real zero distance.
        return distance != null;
    }

    /**
     * 该加油站中的价格信息
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    public class PriceInfo implements Serializable {

        @SerializedName("oilType")
        private String oilType;

        @SerializedName("oilTypeCn")
        private String oilTypeCn;

        @SerializedName("fgwPrice")
        private String fgwPrice;

        /**
         * Unlike fgwPrice, this is a double, so it can be formatted numerically by the two methods
         * below.
         */
        @SerializedName("settlePrice")
        private double settlePrice;

        public String getFgwPrice() {
            // Lombok does not generate a getter when one is written by hand, so every read of
            // fgwPrice through the getter carries this fixed prefix.
            return "发改委" + fgwPrice;
        }

        public String getSettlePriceFormatted() {
            // Two decimals in the default locale; for example, 7.5 becomes "7.50", and the decimal
            // separator can differ by locale.
            return String.format(Locale.getDefault(), "%1$1.2f", settlePrice);
        }

        private String getSettlePriceText() {
            // The same two-decimal number with a per-litre unit appended; the outer class reads it
            // through getOilPriceText even though it is private.
            return String.format(Locale.getDefault(), "%1$1.2f元/升", settlePrice);
        }
    }

    /**
     * 该加油站的可参与活动信息
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    public class ActivityInfo implements Serializable {

        @SerializedName("activityName")
        private String activityName;        // 有些是在这个字段里
        @SerializedName("activityType")
        private String activityType;        // activityType的value用ActivityType中定义好的对应label来显示
        @SerializedName("activityTime")
        private String activityTime;        // 活动时间
        @SerializedName("tag")
        private String tag;                 // 有些需要用标签
        @SerializedName("title")
        private String title;               // 活动标题

        // 直接获取标签需要使用该方法
        public String getDisplayTag() {
            // A non-empty activityType wins and is mapped to its label through
            // ActivityType.labelOf; otherwise the raw tag is shown.
            return !StringUtils2.isEmpty(activityType) ? ActivityType.labelOf(activityType) : tag;
        }

        // 直接获取标题需要使用该方法
        public String getActivityName() {
            // This replaces the Lombok getter, so callers get activityName when it is non-empty
            // and title otherwise.
            return !StringUtils2.isEmpty(activityName) ? activityName : title;
        }
    }

    /**
     * 是否支持销售
     */
    public boolean isSellEnabled() {
        // 支持销售
        return !StringUtils2.isEmpty(isSell) && isSell.equals("01");
    }

    /**
     * 是否支持充值
     */
    public boolean isRechargeEnabled() {
        // 支持充值
        return !StringUtils2.isEmpty(isRecharge) && isRecharge.equals("01");
    }

    /**
     * 获取距离（格式化后）
     */
    public String getDistanceText() {
        if (hasDistance()) {
            // The comparison is strict, so exactly 1000 still shows in metres as "1000.0m".
            if (distance > 1000) {
                // Values over 1000 are passed with 1000 to CommonUtils.divideMoney, and the result
                // is printed with one decimal and a km suffix.
                return String.format(Locale.getDefault(), "%1$1.1fkm", CommonUtils.divideMoney(distance, 1000));
            } else {
                // Metres also keep one decimal, so 350 becomes "350.0m".
                return String.format(Locale.getDefault(), "%1$1.1fm", distance);
            }
        }

        // An empty string lets the caller bind the result directly and show nothing when no
        // distance was sent.
        return "";
    }

    /**
     * 获取距离（格式化后,前面加上"距离"）
     */
    public String getDistanceLabel() {
        if (hasDistance()) {
            if (distance > 1000) {
                return String.format(Locale.getDefault(), "距离：%1$1.1fkm", CommonUtils.divideMoney(distance, 1000));
            } else {
                return String.format(Locale.getDefault(), "距离：%1$1.1fm", distance);
            }
        }

        return "";
    }

    /**
     * 是否有额外的说明
     */
    public boolean hasPayDesc() {
        // This check uses Android's TextUtils, while most other checks here use StringUtils2.
        return !TextUtils.isEmpty(payDesc);
    }

    /**
     * 是否有oil指定类型
     */
    private boolean containsOilType(String type) {
        // A linear scan over the day's price list that stops at the first entry whose oilType
        // equals the label exactly.
        for (PriceInfo obj : priceList) {
            if (obj.getOilType().equals(type)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 获取指定类型的油价
     */
    private String getOilPriceText(String type) {
        // The first match wins, so with duplicate oil types only the earliest entry's price is
        // shown.
        for (PriceInfo obj : priceList) {
            if (obj.getOilType().equals(type)) {
                return obj.getSettlePriceText();
            }
        }

        // Returned as display text when no entry has the requested type, so callers may need
        // hasOil92 and its siblings to tell the cases apart.
        return "未知";
    }

    /**
     * 是否有92#
     */
    public boolean hasOil92() {
        // The oilType labels used here and in the other oil helpers are exact strings, "92#",
        // "95#" and "0#", with no trimming or case folding.
        return containsOilType("92#");
    }

    /**
     * 是否有95#
     */
    public boolean hasOil95() {
        return containsOilType("95#");
    }

    /**
     * 是否有0#
     */
    public boolean hasOil0() {
        return containsOilType("0#");
    }

    /**
     * 获取92#油价
     */
    public String getPrice92() {
        return getOilPriceText("92#");
    }

    /**
     * 获取95#油价
     */
    public String getPrice95() {
        return getOilPriceText("95#");
    }

    /**
     * 获取0#油价
     */
    public String getPrice0() {
        return getOilPriceText("0#");
    }

    // 使用范围是否为01
    public boolean isUseRangeValid() {
        // This is true only for the code "01"; "02" and a missing value both give false.
        return !TextUtils.isEmpty(useRange) && useRange.equals("01");
    }

    /**
     * 是否支持储油卡
     */
    public boolean isChargeOilEnabled() {
        // Follows the same pattern as isSellEnabled: it checks for emptiness first, so a missing
        // flag gives false instead of reaching equals.
        return !StringUtils2.isEmpty(isChargeOil) && isChargeOil.equals("01");
    }

    /**
     * 获取储值优惠(格式化后)
     */
    public String getBalanceText() {
        // This prints two decimals with a currency suffix, and balance is boxed, so its value
        // comes straight from the response.
        return String.format(Locale.getDefault(), "%1$1.2f元", balance);
    }

    /**
     * 获取储值卡可用余额（格式化后）
     */
    public String getStationAccountMoneyText() {
        return String.format(Locale.getDefault(), "储值余额：%1$1.2f元", stationAccountMoney);
    }

    /**
     * 获取储油卡可用市值（格式化后）
     */
    public String getOilAvailableMoneyText() {
        return String.format(Locale.getDefault(), "储油市值：%1$1.2f元", oilAvailableMoney);
    }
}
