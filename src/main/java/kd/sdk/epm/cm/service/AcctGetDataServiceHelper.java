/*
 * Forwards a parameter map to SearchData on AcctGetDataService through CmSdkSpiFactory and returns
 * the result uncast.
 */
package kd.sdk.epm.cm.service;

import java.util.Map;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class AcctGetDataServiceHelper {

  public static Object SearchData(Map<String, Object> param) {
    return CmSdkSpiFactory.invokeBizService("AcctGetDataService", "SearchData", param);
  }
}
