/*
 * Runs execute on BIReportFetchService with one parameter map through CmSdkSpiFactory and returns
 * the result cast to Map.
 */
package kd.sdk.epm.cm.service;

import java.util.Map;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class BIReportFetchServiceHelper {
  public static Map<String, Object> execute(Map<String, Object> param) {
    return (Map<String, Object>) CmSdkSpiFactory.invokeBizService(
      "BIReportFetchService", "execute", param);
  }
}
