/*
 * Carries the model id, domain id, rule number, rule type and an optional execution map for a
 * rule, plus trigger id and trigger type, each readable and replaceable through a getter and
 * setter pair.
 */
package kd.sdk.epm.emr.model;

import java.util.Map;

import kd.sdk.epm.platform.model.ParameterBasic;

public class EmrRuleParameter extends ParameterBasic {

    // 模型Id，必填
    private long modelId;

    // 业务模型Id：报表方案ID，模板方案Id，报告方案Id，必填
    private long domainId;

    // 规则编码，必填
    private String ruleNumber;

    // 规则类型：数据审核规则、普通规则、守卫规则、报表公式，必填
    private String ruleType;

    // 规则执行参数， 非必填
    private Map<String, Long> ruleExecParam;

    // 触发人Id
    private long triggerId;

    // 触发人类型
    private String triggerType = "3";

    /**
     * The only declared constructor, so Java supplies no no-arg one; it sets five fields without
     * checks and leaves triggerId at 0 and triggerType at "3" until their setters run, e.g. new
     * EmrRuleParameter(1L, 2L, "R01", "t", null) gives getRuleExecParam() null and getTriggerId()
     * 0.
     */
    public EmrRuleParameter(long modelId, long domainId, String ruleNumber, String ruleType, Map<String, Long> ruleExecParam) {
        this.modelId = modelId;
        this.domainId = domainId;
        this.ruleNumber = ruleNumber;
        this.ruleType = ruleType;
        this.ruleExecParam = ruleExecParam;
    }

    public long getModelId() {
        return modelId;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public long getDomainId() {
        return domainId;
    }

    public void setDomainId(long domainId) {
        this.domainId = domainId;
    }

    public String getRuleNumber() {
        return ruleNumber;
    }

    public void setRuleNumber(String ruleNumber) {
        this.ruleNumber = ruleNumber;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public Map<String, Long> getRuleExecParam() {
        return ruleExecParam;
    }

    /**
     * Keeps the caller's map reference, so later changes to that map are seen here.
     */
    public void setRuleExecParam(Map<String, Long> ruleExecParam) {
        this.ruleExecParam = ruleExecParam;
    }

    public long getTriggerId() {
        return triggerId;
    }

    public void setTriggerId(long triggerId) {
        this.triggerId = triggerId;
    }

    /**
     * Returns "3" unless setTriggerType has replaced it.
     */
    public String getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }
}
