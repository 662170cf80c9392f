/*
 * Forwards dimension-member create, update and sync requests to DimenMemberSyncMsService through
 * CmSdkSpiFactory, casting each result to String. Parameter types vary: five methods take any
 * Object, two take a Map and one takes a String. Each method passes its parameter on as a single
 * argument.
 */
package kd.sdk.epm.cm.service;

import java.util.Map;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class DimenMemberSyncServiceHelper {

  public static String createDimensionMember(Object param) {
    return (String) CmSdkSpiFactory.invokeBizService("DimenMemberSyncMsService",
        "createDimensionMember", param);
  }

  public static String updateDimensionMember(Object param) {
    return (String) CmSdkSpiFactory.invokeBizService("DimenMemberSyncMsService",
        "updateDimensionMember", param);
  }

  /**
   * Sends its parameter under the method name createAndUpdate, a separate target method; it does
   * not call the create and update methods above.
   */
  public static String createAndUpdate(Object param) {
    return (String) CmSdkSpiFactory.invokeBizService("DimenMemberSyncMsService",
        "createAndUpdate", param);
  }

  public static String addAccountMember(Object param) {
    return (String) CmSdkSpiFactory.invokeBizService("DimenMemberSyncMsService",
        "addAccountMember", param);
  }

  public static String syncEntityMember(Object param){
    return (String) CmSdkSpiFactory.invokeBizService("DimenMemberSyncMsService",
        "syncEntityMember", param);
  }


  public static String addCurrencyMember(Map<String, Object> param){
    return (String) CmSdkSpiFactory.invokeBizService(
            "DimenMemberSyncMsService",
        "addCurrencyMember", param);
  }

  public static String syncDimensionMembers(Map<String, Object> param){
    return (String) CmSdkSpiFactory.invokeBizService(
            "DimenMemberSyncMsService",
            "syncDimensionMembers", param);
  }

  /**
   * The only method here that takes a String, which is sent unchanged.
   */
  public static String batchCreateMembersForApi(String param){
    return (String) CmSdkSpiFactory.invokeBizService(
            "DimenMemberSyncMsService",
            "batchCreateMembersForApi", param);
  }

}
