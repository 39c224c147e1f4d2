/*
 * Product parsed from JSON with SKU, name, description, the two prices and its feature list.
 */
package com.solneto.xbqcore.net.common.vo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商品；checked 只在界面上记录选中状态
 */
public class ProductVO {
    private String sku;
    private String name;
    private String description;
    /**
     * BigDecimal keeps prices exact, for example 9.90 stays 9.90. Either price may be null if the
     * server omits it.
     */
    private BigDecimal oldPrice;
    private BigDecimal price;
    private List<ProductFeatureVO> productFeatures;
    /**
     * Gson skips transient fields, so checked is false after parsing and is never sent in a
     * request.
     */
    public transient boolean checked;

    public String getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getOldPrice() {
        return oldPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }

    public boolean isChecked() {
        return checked;
    }
}
