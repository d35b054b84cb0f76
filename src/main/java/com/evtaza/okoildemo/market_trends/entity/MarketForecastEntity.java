/*
 * Gson-mapped market forecast payload that also derives display values for a forecast screen.
 * Crude oil movements are looked up by type name. The first entry of clientTopicVoteVo supplies
 * the topic text, option labels, counts and the current selection. The two grade forecasts are
 * rendered as one styled line. When a match or index is missing, lookups fall back to freshly
 * built empty objects instead of throwing.
 */
package com.evtaza.okoildemo.market_trends.entity;

import android.text.Spanned;

import com.google.gson.annotations.SerializedName;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.utils.CommonUtils;

import java.util.List;

import lombok.Data;

@Data
public class MarketForecastEntity {


    @SerializedName("crudeOilDate")
    private String crudeOilDate;

    @SerializedName("movementList")
    private List<MovementEntity> movementList;

    @SerializedName("nextFgwDate")
    private String nextFgwDate;

    @SerializedName("oilPriceForecast92")
    private String oilPriceForecast92;

    @SerializedName("oilPriceForecast95")
    private String oilPriceForecast95;

    @SerializedName("clientTopicVoteVo")
    private List<VoteTopic> clientTopicVoteVo;

    /**
     * Search keys for findMovement. Their Lombok getters are replaced by the hand-written ones
     * below, which return the matched movement's own type text rather than these constants.
     */
    private String brentType = "Brent";
    private String wtiType = "WTI";
    private String omanType = "Oman";

    /**
     * Case-insensitive linear scan where the first match wins. With no match, the fresh
     * MovementEntity is returned, whose crudeOilType is null.
     */
    private MovementEntity findMovement(String type) {
        MovementEntity movement = new MovementEntity();
        for (MovementEntity temp : movementList) {
            if (temp.getCrudeOilType().toLowerCase().equals(type.toLowerCase())) {
                movement = temp;
                break;
            }
        }
        return movement;
    }

    private VoteTopic getClientTopicVote(int index) {
        // A null list or an index at or past the end yields an empty VoteTopic instead of an
        // exception.
        if (clientTopicVoteVo == null || clientTopicVoteVo.size() <= index) {
            return new VoteTopic();
        }
        return clientTopicVoteVo.get(index);
    }

    /**
     * Reads the option list of the first topic only. An index beyond its size gives an empty
     * VoteTopicOption.
     */
    private VoteTopicOption getMovementItem(int index) {
        if (getClientTopicVote(0).getTopicOptionList().size() <= index) {
            return new VoteTopicOption();
        }
        return getClientTopicVote(0).getTopicOptionList().get(index);
    }

    public String getBrentType() {
        return findMovement(brentType).getCrudeOilType();
    }

    public String getWtiType() {
        return findMovement(wtiType).getCrudeOilType();
    }

    public String getOmanType() {
        return findMovement(omanType).getCrudeOilType();
    }

    /**
     * Any '-' in a forecast string picks the fall template, otherwise the rise template. For
     * example, "-0.15" fills forecast_fall_92 and "0.20" fills forecast_rise_92, each with the raw
     * value substituted. Both parts are joined by a tab and converted by CommonUtils.fromHtml.
     */
    public Spanned getForecastDisplay() {
        StringBuilder builder = new StringBuilder();
        if (oilPriceForecast92.contains("-")) {
            builder.append(AppApplication.getInstance().getApplicationContext().getString(R.string.forecast_fall_92, oilPriceForecast92));
        } else {
            builder.append(AppApplication.getInstance().getApplicationContext().getString(R.string.forecast_rise_92, oilPriceForecast92));
        }
        builder.append("\t");
        if (oilPriceForecast95.contains("-")) {
            builder.append(AppApplication.getInstance().getApplicationContext().getString(R.string.forecast_fall_95, oilPriceForecast95));
        } else {
            builder.append(AppApplication.getInstance().getApplicationContext().getString(R.string.forecast_rise_95, oilPriceForecast95));
        }
        return CommonUtils.fromHtml(builder.toString());
    }

    public String getFirstTopicText() {
        return getClientTopicVote(0).getTopicName();
    }

    public String getFirstMovementType() {
        return getMovementItem(0).getOption();
    }

    public String getFirstMovementPrice() {
        // Concatenating with an empty string turns the count into display text.
        return getMovementItem(0).getCount() + "";
    }

    public String getSecondMovementType() {
        return getMovementItem(1).getOption();
    }

    public String getSecondMovementPrice() {
        return getMovementItem(1).getCount() + "";
    }

    public boolean hasTopicVote() {
        // Besides null, an empty string and the literal text "null" also count as no vote.
        return getClientTopicVote(0).getSelectedOption() != null
                && !getClientTopicVote(0).getSelectedOption().equals("")
                && !getClientTopicVote(0).getSelectedOption().equals("null");
    }

    public boolean isFirstVoteOption(){
        String selectedOption = getClientTopicVote(0).getSelectedOption();
        // Only the exact text "0" matches here; "1" is checked by isSecondVoteOption.
        return selectedOption != null && selectedOption.equals("0");
    }

    public boolean isSecondVoteOption(){
        String selectedOption = getClientTopicVote(0).getSelectedOption();
        return selectedOption != null && selectedOption.equals("1");
    }

    public String getFirstVoteText(){
        // Picks one of two fixed labels depending on whether this option is the selected one.
        return isFirstVoteOption() ? "已投票": "投一票";
    }

    public String getSecondVoteText(){
        return isSecondVoteOption() ? "已投票": "投一票";
    }

    @Override
    public String toString() {
        // Hand-written so the output also shows the three type names resolved through
        // findMovement, each of which scans movementList.
        return "MarketForecastEntity(crudeOilDate=" + getCrudeOilDate() + ", movementList=" + getMovementList()
                + ", nextFgwDate=" + getNextFgwDate() + ", oilPriceForecast92=" + getOilPriceForecast92()
                + ", oilPriceForecast95=" + getOilPriceForecast95() + ", clientTopicVoteVo=" + getClientTopicVoteVo()
                + ", CrudeOilType0=" + getBrentType() + ", CrudeOilType1=" + getWtiType()
                + ", CrudeOilType2=" + getOmanType() + ")";
    }

}
