/*
 * Calls CalculateMsService through CmSdkSpiFactory: calculateFormulas sends two strings in order
 * and getFormulaConfig sends none. Both results are cast to String.
 */
package kd.sdk.epm.cm.service;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class CalculateServiceHelper {
  public static String calculateFormulas(String param, String params) {
    return (String) CmSdkSpiFactory.invokeBizService("CalculateMsService",
        "calculateFormulas", param, params);
  }

  public static String getFormulaConfig() {
    return (String) CmSdkSpiFactory.invokeBizService("CalculateMsService", "getFormulaConfig");
  }

}
