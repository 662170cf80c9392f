/*
 * Forwards string arguments to three CslService methods through CmSdkSpiFactory and casts each
 * result to String. cslCalculate sends two strings in the order given; the other two methods send
 * one each.
 */
package kd.sdk.epm.cm.service;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class CslServiceHelper {

  public static String cslCalculate(String param, String param1) {
    return (String) CmSdkSpiFactory.invokeBizService(
        "CslService", "cslCalculate", param, param1);
  }

  public static String invalidateAllCurrOutlineCache(String param) {
    return (String) CmSdkSpiFactory.invokeBizService(
        "CslService", "invalidateAllCurrOutlineCache", param);
  }

  public static String cslCalculateFormBizrule(String param) {
    return (String) CmSdkSpiFactory.invokeBizService(
        "CslService", "cslCalculateFormBizrule", param);
  }

}
