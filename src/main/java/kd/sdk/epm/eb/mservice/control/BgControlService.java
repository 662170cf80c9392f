/*
 * Declares budget operations on business documents, each identified either by entity number plus
 * document id or by a DynamicObject. It covers requesting, cancelling, returning, closing,
 * reopening and rolling back budget, querying balances, and reading switches keyed by entity
 * number and organisation id. BgControlServiceImpl implements it by forwarding each call by method
 * name. Several operations come as overloads that add a trailing argument such as a request id or
 * a business model id.
 */
package kd.sdk.epm.eb.mservice.control;

import com.alibaba.fastjson.JSONObject;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;

public interface BgControlService {
    //发起预算占用
    Object requestBudget(String entityNumber, String bizId, String operationKey);

    //发起预算占用 --预算控制结果
    Object requestBudget(DynamicObject bizObj, String operationKey);

    //发起预算占用 --预算控制结果
    public Object requestBudget1(DynamicObject bizObj, String operationKey, String upstreamId);

    //发起预算占用--结果转json
    Object requestBudget(String entityNumber, String bizId, String operationKey, boolean isToJson);

    //发起预算占用 --超预算的发起
    Object specialBudget(DynamicObject bizObj, String operation);

    //取消预算
    Object negativeBudget(String entityNumber, String bizId, String operation);

    //取消预算 --预算控制结果
    Object negativeBudget(DynamicObject bizObj, String operation);

    //归还预算
    void returnBudget(String entityNumber, String bizId, String operationKey);

    //查询预算余额
    Object queryBalanceWithMaps(List<Map<String, Object>> bizObjMaps);

    //查询单据预算余额
    String queryBalance(String entityNumber, String bizId);

    /**
     * Overload taking the document object instead of entity number and id; the implementation
     * forwards it under the same name queryBalance.
     */
    String queryBalance(DynamicObject bizObj);

    String queryMemBalance(Long modelId, List<Map<String, String>> members);

    /**
     * Adds a business model id after the arguments of the two-argument form.
     */
    String queryMemBalance(Long modelId, List<Map<String, String>> members, Long bussinessModelId);

    /**
     * The flag is a boxed Boolean, so null is accepted by this signature.
     */
    String queryMemberBalance(Long modelId, List<Map<String, String>> members, Boolean hasSetQueryRule);

    //关闭预算
    void closeBudget(String entityNumber, String bizId, String operationKey);

    //重开预算
    void reopenBudget(String entityNumber, String bizId, String operation);

    boolean isControl(String entityNumber, Long orgUnitId);

    boolean isShowBalance(String entityNumber, Long orgUnitId);

    boolean isShowCheckMemPermission(String entityNumber, Long orgUnitId);

    boolean isShowBeyondMessage(String entityNumber, Long orgUnitId);

    /**
     * Returns several flags at once; the implementation casts the delegate's result directly to
     * boolean[].
     */
    boolean[] getControlParam(String entityNumber, Long orgUnitId);

    //是否超预算返回提示语
    JSONObject isBeyond(DynamicObject[] bizObj, String operationKey);

    //检查占用归还关闭后续操作
    String checkOperation(String entityNumber);

    //取消某行分录预算
    void releaseBudget(String entityNumber, String bizId, String entryId);

    //预算回退
    void budgetRollBack(String entityNumber, Set<String> bizIds);

    //预算回退
    void budgetRollBack(String entityNumber, Set<String> bizIds, String requestId);

    void requestSuccess(String entityNumber, Set<String> bizIds);

    /**
     * Same as requestSuccess above plus a trailing requestId, mirroring the budgetRollBack pair.
     */
    void requestSuccess(String entityNumber, Set<String> bizIds, String requestId);

    Set<String> getQueryField(String entityNumber);

    boolean isSimpleField(String entityNumber);

    String queryBalanceWithoutCentralized(Long modelId, List<Map<String, String>> members, Collection<String> types, Boolean hasSetQueryRule);

    String queryBalance(Long modelId, List<Map<String, String>> members, Collection<String> types, boolean hasQuerySetRule, Long businessModelId);

    /**
     * Extends the five-argument queryBalance with one more boolean flag placed before
     * businessModelId.
     */
    String queryBalanceWithControlRule(Long modelId, List<Map<String, String>> members, Collection<String> types, boolean hasQuerySetRule, boolean hasQueryActControlRule, Long businessModelId);

    List<Map<String, Object>> preDeductBudget(DynamicObject bizObj, String operationKey);

    Map<String, Object> pluginOccupation(DynamicObject bizObj);

    Map<String, Object> pluginExecute(DynamicObject bizObj);

    /**
     * pluginReturn and pluginClose return nothing, unlike pluginOccupation and pluginExecute,
     * which return maps.
     */
    void pluginReturn(String entityNumber, String bizId);

    void pluginClose(String entityNumber, String bizId);

}
