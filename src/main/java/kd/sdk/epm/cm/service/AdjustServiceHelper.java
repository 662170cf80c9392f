/*
 * Wraps methods of AdjustMsService as static calls. Each one passes its method name and its own
 * arguments to CmSdkSpiFactory.invokeBizService and casts the returned Object to the declared
 * type. No state is kept between calls. Generic casts are unchecked, so only the raw type, such as
 * Map or List, is checked here; wrong element types fail later, where the elements are used.
 */
package kd.sdk.epm.cm.service;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class AdjustServiceHelper {
  /**
   * Takes no arguments, so only the service and method names are sent.
   */
  public static List<Map<String, Object>> queryIntegrateAdjustEntryFields() {
    return (List<Map<String, Object>>) CmSdkSpiFactory.invokeBizService(
      "AdjustMsService", "queryIntegrateAdjustEntryFields");
  }

  /**
   * Takes a single string rather than a map; the result is cast to a List of String.
   */
  public static List<String> queryCMProcssMember(String paramStr) {
    return (List<String>) CmSdkSpiFactory.invokeBizService(
      "AdjustMsService", "queryCMProcssMember", paramStr);
  }

  public static Map<String, Object> createIntegrateAdjustEntry(Map<String, Object> param) {
    return (Map<String, Object>) CmSdkSpiFactory.invokeBizService(
      "AdjustMsService", "createIntegrateAdjustEntry", param);
  }

  /**
   * Unlike its siblings, this returns an OperationResult, so a result of any other type throws
   * ClassCastException here.
   */
  public static OperationResult backIntegrateAdjustEntry(Map<String, Object> param) {
    return (OperationResult) CmSdkSpiFactory.invokeBizService(
        "AdjustMsService", "backIntegrateAdjustEntry", param);
  }

  public static Map<String, Object> continueEntry(Map<String, Object> param) {
    return (Map<String, Object>) CmSdkSpiFactory.invokeBizService(
      "AdjustMsService", "continueEntry", param);
  }

  public static Map<String, Object> audit(Map<String, Object> param) {
    return (Map<String, Object>) CmSdkSpiFactory.invokeBizService(
      "AdjustMsService", "audit", param);
  }

  public static Map<String, Object> copy(Map<String, Object> param) {
    return (Map<String, Object>) CmSdkSpiFactory.invokeBizService(
      "AdjustMsService", "copy", param);
  }

  public static Map<String, Object> createAutoAdjust(Map<String, Object> param) {
    return (Map<String, Object>) CmSdkSpiFactory.invokeBizService(
      "AdjustMsService", "createAutoAdjust", param);
  }

  public static Map<String, Object> deleteAutoEntry(Map<String, Object> param) {
    return (Map<String, Object>) CmSdkSpiFactory.invokeBizService(
      "AdjustMsService", "deleteAutoEntry", param);
  }

  /**
   * Forwards both arguments unchanged; buildAdjustWithNumMap takes the same pair and differs only
   * in the method name sent.
   */
  public static Map<String, Object> buildAdjustWithMap(Map<String, Object> exceptContext,
                                  List<Map<String, Object>> adjustFlow) {
    return (Map<String, Object>) CmSdkSpiFactory.invokeBizService(
        "AdjustMsService", "buildAdjustWithMap", exceptContext, adjustFlow);
  }

  public static Map<String, Object> buildAdjustWithNumMap(Map<String, Object> exceptContext,
                                  List<Map<String, Object>> adjustFlow) {
    return (Map<String, Object>) CmSdkSpiFactory.invokeBizService(
        "AdjustMsService", "buildAdjustWithNumMap", exceptContext, adjustFlow);
  }

  /**
   * Sends three arguments in order: a master map, a DynamicObject list and a map of DynamicObject
   * lists keyed by Long.
   */
  public static Map<String, Object> buildAdjustWithDynamic(Map<String, Object> master,
                                  List<DynamicObject> adjustFlow,
                                  Map<Long, List<DynamicObject>> subMaps) {
    return (Map<String, Object>) CmSdkSpiFactory.invokeBizService(
        "AdjustMsService", "buildAdjustWithDynamic", master, adjustFlow, subMaps);
  }
}
