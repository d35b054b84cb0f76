/*
 * Gson model of one product card: a title, an oil type name and the products listed under it, with
 * Lombok generating the accessors.
 */
package com.evtaza.okoildemo.index.model;

import com.google.gson.annotations.SerializedName;
import com.evtaza.okoildemo.index.product.ProductEntity;
import java.util.List;
import lombok.Data;

@Data
public class ProductListEntity {
    // 卡片标题
    @SerializedName(value = "cardTitle")
    private String cardTitle;
    // 油气名称
    @SerializedName(value = "oilTypeCn")
    private String oilTypeCn;
    // 产品列表
    @SerializedName(value = "productList")
    private List<ProductEntity> productList;
}
