/*
 * Holds one audit-trace record as nine independent fields with plain getters and setters; no
 * method validates or derives anything, so an unset long reads 0 and an unset String or Date reads
 * null.
 */
package kd.sdk.epm.emr.model;

import java.util.Date;

public class TraceInfo {

    // 数据Id
    private long id;

    // 操作人
    private String opUser;

    // 操作名称
    private String opName;

    // 审计描述
    private String traceDesc;

    // 操作Id
    private String traceId;

    // 联机分析客户端操作id
    private String olapTraceId;

    // 事件类型：数据修改、数据删除、数据插入.....
    private String eventType;

    // 操作日期
    private Date opDate;

    // 单据类型
    private long objectId;

    /**
     * An id of 0 cannot be told apart from an id that was never set.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOpUser() {
        return opUser;
    }

    public void setOpUser(String opUser) {
        this.opUser = opUser;
    }

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public String getTraceDesc() {
        return traceDesc;
    }

    public void setTraceDesc(String traceDesc) {
        this.traceDesc = traceDesc;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getOlapTraceId() {
        return olapTraceId;
    }

    public void setOlapTraceId(String olapTraceId) {
        this.olapTraceId = olapTraceId;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * Returns the stored Date object itself, so a caller mutating it alters this record.
     */
    public Date getOpDate() {
        return opDate;
    }

    /**
     * Keeps the caller's Date reference, so changing that Date afterwards changes opDate here.
     */
    public void setOpDate(Date opDate) {
        this.opDate = opDate;
    }

    public long getObjectId() {
        return objectId;
    }

    /**
     * Any long is accepted, including 0 and negative values.
     */
    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }
}
