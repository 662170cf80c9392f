/*
 * Implements BgControlService by delegation only. Each method hands the class name in CLASS_NAME,
 * its own method name as a string and its arguments in declared order to
 * SdkClassUtils.invokeMethod. It then casts the returned Object to the declared return type, or
 * discards it for void methods. No state is kept besides the constant, so calls need no particular
 * order. Overloads send the same name string, so the forwarded argument list is the only thing
 * that tells them apart.
 */
package kd.sdk.epm.eb.mservice.control;

import com.alibaba.fastjson.JSONObject;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.epm.bgmd.common.SdkClassUtils;

public class BgControlServiceImpl implements BgControlService {

	/**
	 * Fully qualified name of the class every call is forwarded to; all methods here use this one
	 * constant, so changing it redirects the whole service.
	 */
	public static final String CLASS_NAME = "kd.epm.eb.service.BgControlServiceImpl";

	/**
	 * Three-argument form; the four-argument requestBudget below sends the same name with the
	 * isToJson flag appended.
	 */
	@Override
	public Object requestBudget(String entityNumber, String bizId, String operationKey) {
		return SdkClassUtils.invokeMethod(CLASS_NAME, "requestBudget",
				entityNumber, bizId, operationKey);
	}
	@Override
	public Object requestBudget(DynamicObject bizObj, String operationKey) {
		return SdkClassUtils.invokeMethod(CLASS_NAME, "requestBudget",
				bizObj, operationKey);
	}

	/**
	 * Forwarded under its own name requestBudget1, unlike the other request overloads, with
	 * upstreamId as the third argument.
	 */
	@Override
	public Object requestBudget1(DynamicObject bizObj, String operationKey, String upstreamId){
		return SdkClassUtils.invokeMethod(CLASS_NAME, "requestBudget1",
				bizObj, operationKey, upstreamId);
	}

	@Override
	public Object requestBudget(String entityNumber, String bizId, String operationKey, boolean isToJson){
		return SdkClassUtils.invokeMethod(CLASS_NAME, "requestBudget",
				entityNumber, bizId, operationKey, isToJson);
	}

	@Override
	public Object specialBudget(DynamicObject bizObj, String operation) {
		return SdkClassUtils.invokeMethod(CLASS_NAME, "specialBudget",
				bizObj, operation);
	}

	@Override
	public Object negativeBudget(String entityNumber, String bizId, String operation) {
		return SdkClassUtils.invokeMethod(CLASS_NAME, "negativeBudget",
				entityNumber, bizId, operation);
	}

	@Override
	public Object negativeBudget(DynamicObject bizObj, String operation) {
		return SdkClassUtils.invokeMethod(CLASS_NAME, "negativeBudget",
				bizObj, operation);
	}

	/**
	 * Void methods ignore whatever invokeMethod returns, so a failure reaches the caller only if
	 * invokeMethod throws.
	 */
	@Override
	public void returnBudget(String entityNumber, String bizId, String operationKey) {
		SdkClassUtils.invokeMethod(CLASS_NAME, "returnBudget",
				entityNumber, bizId, operationKey);
	}

	/**
	 * Returns the delegate's result uncast, unlike the other balance queries, which cast to
	 * String.
	 */
	@Override
	public Object queryBalanceWithMaps(List<Map<String, Object>> bizObjMaps){
		return SdkClassUtils.invokeMethod(CLASS_NAME, "queryBalanceWithMaps",
				bizObjMaps);
	}

	@Override
	public String queryBalance(String entityNumber, String bizId){
		// A (String) cast passes a null result through as null but throws ClassCastException for
		// any other non-String type; every String-returning method here behaves this way.
		return (String) SdkClassUtils.invokeMethod(CLASS_NAME, "queryBalance",
				entityNumber, bizId);
	}

	@Override
	public String queryBalance(DynamicObject bizObj) {
		return (String) SdkClassUtils.invokeMethod(CLASS_NAME, "queryBalance",
				bizObj);
	}

	@Override
	public String queryMemBalance(Long modelId, List<Map<String, String>> members) {
		return (String) SdkClassUtils.invokeMethod(CLASS_NAME, "queryMemBalance",
				modelId, members);
	}

	@Override
	public String queryMemBalance(Long modelId, List<Map<String, String>> members, Long bussinessModelId) {
		return (String) SdkClassUtils.invokeMethod(CLASS_NAME, "queryMemBalance",
				modelId, members, bussinessModelId);
	}

	@Override
	public String queryMemberBalance(Long modelId, List<Map<String, String>> members, Boolean hasSetQueryRule) {
		return (String) SdkClassUtils.invokeMethod(CLASS_NAME, "queryMemberBalance",
				modelId, members, hasSetQueryRule);
	}

	@Override
	public void closeBudget(String entityNumber, String bizId, String operationKey) {
		SdkClassUtils.invokeMethod(CLASS_NAME, "closeBudget",
				entityNumber, bizId, operationKey);
	}

	@Override
	public void reopenBudget(String entityNumber, String bizId, String operation) {
		SdkClassUtils.invokeMethod(CLASS_NAME, "reopenBudget",
				entityNumber, bizId, operation);
	}

	@Override
	public boolean isControl(String entityNumber, Long orgUnitId) {

		// Casting Object to primitive boolean unboxes through Boolean, so a null result throws
		// NullPointerException and a non-Boolean throws ClassCastException; the same holds for
		// every boolean method below.
		return (boolean)SdkClassUtils.invokeMethod(CLASS_NAME, "isControl",
				entityNumber, orgUnitId);
	}

	@Override
	public boolean isShowBalance(String entityNumber, Long orgUnitId) {
		return (boolean)SdkClassUtils.invokeMethod(CLASS_NAME, "isShowBalance",
				entityNumber, orgUnitId);
	}

	@Override
	public boolean isShowCheckMemPermission(String entityNumber, Long orgUnitId) {
		return (boolean)SdkClassUtils.invokeMethod(CLASS_NAME, "isShowCheckMemPermission",
				entityNumber, orgUnitId);
	}

	@Override
	public boolean isShowBeyondMessage(String entityNumber, Long orgUnitId) {
		return (boolean)SdkClassUtils.invokeMethod(CLASS_NAME, "isShowBeyondMessage",
				entityNumber, orgUnitId);
	}

	@Override
	public boolean[] getControlParam(String entityNumber, Long orgUnitId) {
		// The cast returns the delegate's array itself without copying, and a null result passes
		// through as null.
		return (boolean[])  SdkClassUtils.invokeMethod(CLASS_NAME, "getControlParam",
				entityNumber, orgUnitId);
	}

	@Override
	public JSONObject isBeyond(DynamicObject[] bizObj, String operationKey) {
		// Cast to the fastjson JSONObject type; any other result type throws ClassCastException.
		return (JSONObject)SdkClassUtils.invokeMethod(CLASS_NAME, "isBeyond",
				bizObj, operationKey);
	}

	@Override
	public String checkOperation(String entityNumber) {
		return (String) SdkClassUtils.invokeMethod(CLASS_NAME, "checkOperation",
				entityNumber);
	}

	@Override
	public void releaseBudget(String entityNumber, String bizId, String entryId) {
		SdkClassUtils.invokeMethod(CLASS_NAME, "releaseBudget",
				entityNumber, bizId, entryId);
	}

	@Override
	public void budgetRollBack(String entityNumber, Set<String> bizIds) {
		SdkClassUtils.invokeMethod(CLASS_NAME, "budgetRollBack",
				entityNumber, bizIds);
	}

	/**
	 * Differs from the two-argument budgetRollBack only by appending requestId; the same pattern
	 * is used for requestSuccess.
	 */
	@Override
	public void budgetRollBack(String entityNumber, Set<String> bizIds, String requestId) {
		SdkClassUtils.invokeMethod(CLASS_NAME, "budgetRollBack",
				entityNumber, bizIds, requestId);
	}

	@Override
	public void requestSuccess(String entityNumber, Set<String> bizIds) {
		SdkClassUtils.invokeMethod(CLASS_NAME, "requestSuccess",
				entityNumber, bizIds);
	}

	@Override
	public void requestSuccess(String entityNumber, Set<String> bizIds, String requestId) {
		SdkClassUtils.invokeMethod(CLASS_NAME, "requestSuccess",
				entityNumber, bizIds, requestId);
	}

	@Override
	public Set<String> getQueryField(String entityNumber){
		// The raw Set cast checks only that the result is a Set; element types are not verified,
		// so a non-String element fails later where it is read as a String.
		return (Set)SdkClassUtils.invokeMethod(CLASS_NAME, "getQueryField",
				entityNumber);
	}

	@Override
	public boolean isSimpleField(String entityNumber){
		return (boolean)SdkClassUtils.invokeMethod(CLASS_NAME, "isSimpleField",
				entityNumber);
	}

	/**
	 * hasSetQueryRule is a boxed Boolean here, while the queryBalance overload below takes
	 * primitive booleans, so only this method can forward null for the flag.
	 */
	@Override
	public String queryBalanceWithoutCentralized(Long modelId, List<Map<String, String>> members, Collection<String> types, Boolean hasSetQueryRule) {
		return  (String) SdkClassUtils.invokeMethod(CLASS_NAME, "queryBalanceWithoutCentralized",
				modelId, members, types, hasSetQueryRule);
	}

	@Override
	public String queryBalance(Long modelId, List<Map<String, String>> members, Collection<String> types, boolean hasQuerySetRule, Long businessModelId) {
		// This five-argument queryBalance shares its name with the two shorter queryBalance
		// methods above, and its arguments are forwarded in declared order.
		return   (String) SdkClassUtils.invokeMethod(CLASS_NAME, "queryBalance",
				modelId, members, types, hasQuerySetRule,  businessModelId);
	}

	@Override
	public String queryBalanceWithControlRule(Long modelId, List<Map<String, String>> members, Collection<String> types, boolean hasQuerySetRule, boolean hasQueryActControlRule, Long businessModelId) {
		return   (String) SdkClassUtils.invokeMethod(CLASS_NAME, "queryBalanceWithControlRule",
				modelId, members, types, hasQuerySetRule, hasQueryActControlRule, businessModelId);
	}

	@Override
	public List<Map<String, Object>> preDeductBudget(DynamicObject bizObj, String operationKey) {
		// The generic cast is unchecked; only the List type is verified, and map contents are not
		// checked until they are read.
		return   (List<Map<String, Object>>) SdkClassUtils.invokeMethod(CLASS_NAME, "preDeductBudget",
				bizObj, operationKey);
	}

	@Override
	public Map<String, Object> pluginOccupation(DynamicObject bizObj) {
		// Same unchecked cast pattern as preDeductBudget, applied to a single Map.
		return   (Map<String, Object>) SdkClassUtils.invokeMethod(CLASS_NAME, "pluginOccupation",
				bizObj);
	}

	@Override
	public Map<String, Object> pluginExecute(DynamicObject bizObj) {
		return   (Map<String, Object>) SdkClassUtils.invokeMethod(CLASS_NAME, "pluginExecute",
				bizObj);
	}

	@Override
	public void pluginReturn(String entityNumber, String bizId) {
	 // Result discarded, as in every void method here.
	 SdkClassUtils.invokeMethod(CLASS_NAME, "pluginReturn",
				entityNumber, bizId);
	}

	@Override
	public void pluginClose(String entityNumber, String bizId) {
		// Last forwarded operation; it takes the same entity number and document id pair as
		// pluginReturn.
		SdkClassUtils.invokeMethod(CLASS_NAME, "pluginClose",
				entityNumber, bizId);
	}


}
