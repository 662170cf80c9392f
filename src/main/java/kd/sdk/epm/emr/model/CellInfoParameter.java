/*
 * Extends ReportRecordParameter with a cell-update flag, an audit trace, a node id and a
 * field-value map; a new instance starts with false, null, 0 and an empty HashMap.
 */
package kd.sdk.epm.emr.model;

import java.util.HashMap;
import java.util.Map;

public class CellInfoParameter extends ReportRecordParameter {
    // 是否更新过单元格
    private boolean isEffectCell;

    // 审计追溯信息
    private TraceInfo traceInfo;

    // 节点Id
    private long bizModelId;

    // 字段值
    private Map<String, Object> fieldValueMap = new HashMap<>(16);

    public TraceInfo getTraceInfo() {
        return traceInfo;
    }

    public void setTraceInfo(TraceInfo traceInfo) {
        this.traceInfo = traceInfo;
    }

    public long getBizModelId() {
        return bizModelId;
    }

    public void setBizModelId(long bizModelId) {
        this.bizModelId = bizModelId;
    }

    /**
     * Returns the live map, so edits made through it change this object.
     */
    public Map<String, Object> getFieldValueMap() {
        return fieldValueMap;
    }

    /**
     * Stores the given reference; passing null makes a later addFieldValue throw
     * NullPointerException.
     */
    public void setFieldValueMap(Map<String, Object> fieldValueMap) {
        this.fieldValueMap = fieldValueMap;
    }

    /**
     * A repeated attrNumber replaces its earlier value.
     */
    public void addFieldValue(String attrNumber, Object attrValue) {
        this.fieldValueMap.put(attrNumber, attrValue);
    }

    public boolean isEffectCell() {
        return isEffectCell;
    }

    public void setEffectCell(boolean effectCell) {
        isEffectCell = effectCell;
    }
}
