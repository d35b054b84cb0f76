/*
 * Gson model of the share campaign response, with fields filled from the JSON keys named in
 * @SerializedName. Lombok generates getters for every field, equals, hashCode and toString, but a
 * setter only for type. ShareActivity sets type on each share tap. The helper methods format the
 * reward amounts and pick description lines for display.
 */
package com.evtaza.okoildemo.share;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class ShareEntity {
				/**
				 * Has no JSON key annotation; ShareActivity writes it through the generated
				 * setter.
				 */
				@Setter
				int type;
				@SerializedName("shareId")
    String shareId;
				@SerializedName("activityId")
    String activityId;
				@SerializedName("shareTitle")
    String shareTitle;
				@SerializedName("shareImageUrl")
    String shareImageUrl;
				@SerializedName("clientId")
    String clientId;
				@SerializedName("shareContent")
    String shareContent;
				@SerializedName("shareSubTitle")
    String shareSubTitle;
				@SerializedName("createdTime")
    String createdTime;
				@SerializedName("ucoinAmount")
    Double ucoinAmount;
				@SerializedName("ucoinTotal")
    Double ucoinTotal;
				@SerializedName("rewardMoney")
    Double rewardMoney;
				@SerializedName("sendMoney")
    Double sendMoney;
				@SerializedName("appShareDesc")
    private List<String> appShareDesc;
				@SerializedName("activityTimeDesc")
    private String activityTimeDesc;
				@SerializedName("accessUrl")
    private String accessUrl;
			/**
			 * Rounds to two decimals using the device locale, so 3.5 gives "3.50" (or "3,50" where
			 * a comma is the decimal mark), and a null amount formats as "null".
			 */
			public String getUcoinAmountText(){
				return String.format(Locale.getDefault(),"%1$1.2f",ucoinAmount);
			}
			public String getUcoinTotalText(){
				return String.format(Locale.getDefault(),"%1$1.2f",ucoinTotal);
				
			}
			public String getShareDescFirst(){
				// Returns an empty string when the list is null or empty.
				if(appShareDesc!=null&&appShareDesc.size()>0){
					return appShareDesc.get(0);
				}
				return "";
			}
			public String getShareDescSecond(){
				// Needs at least two entries; with a one-element list this returns an empty string
				// while getShareDescFirst returns that element.
				if(appShareDesc!=null&&appShareDesc.size()>1){
					return appShareDesc.get(1);
				}
				return "";
			}
}
