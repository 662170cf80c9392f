/*
 * Carries the model and dimension that a member selector opens on. The selector helpers refuse a
 * parameter if either id is null or zero.
 */
package kd.sdk.epm.bgmd.util.f7;

import kd.sdk.annotation.SdkPublic;

/**
 * 成员F7控件参数
 */
@SdkPublic
public class F7Parameter {

    // 模型ID
    private Long modelId;

    // 维度ID
    private Long dimensionId;

    public F7Parameter() {
    }

    public F7Parameter(Long modelId, Long dimensionId) {
        this.modelId = modelId;
        this.dimensionId = dimensionId;
    }

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public Long getDimensionId() {
        return dimensionId;
    }

    public void setDimensionId(Long dimensionId) {
        this.dimensionId = dimensionId;
    }
}
