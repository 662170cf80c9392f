/* Stand-in for the host application: the show parameter of the member selector that NewF7Utils opens. */
package kd.epm.eb.business.memberf7;

import kd.bos.form.FormShowParameter;

public class MemberF7Parameter extends FormShowParameter {

    private Long modelId;

    private Long dimensionId;

    private boolean multiSelect;

    private String returnClassName;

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

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public String getReturnClassName() {
        return returnClassName;
    }

    public void setReturnClassName(String returnClassName) {
        this.returnClassName = returnClassName;
    }
}
