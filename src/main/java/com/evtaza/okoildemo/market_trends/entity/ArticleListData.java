/*
 * Gson model for an article list response: a sugarBeanAmount string plus the Article entries under
 * expertNewsList, with accessors from Lombok's @Data.
 */
package com.evtaza.okoildemo.market_trends.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class ArticleListData {
    @SerializedName("sugarBeanAmount")
    private String sugarBeanAmount;
    @SerializedName("expertNewsList")
    private List<Article> expertNewsList;

    @Override
    public String toString() {
        return "ArticleRecommendEntity(sugarBeanAmount=" + sugarBeanAmount + ", expertNewsList=" + expertNewsList + ")";
    }
}
