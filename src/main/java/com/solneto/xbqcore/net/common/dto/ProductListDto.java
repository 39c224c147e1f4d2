/*
 * Request body for productList holding one FeatureEnum value, plus the inherited token.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.net.BaseDto;

public class ProductListDto extends BaseDto {
    private final FeatureEnum feature;

    public ProductListDto(FeatureEnum feature) {
        this.feature = feature;
    }
}
