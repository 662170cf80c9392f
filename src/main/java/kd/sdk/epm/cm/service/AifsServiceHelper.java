/*
 * Forwards queries and model-filter lookups to AifsMsService through CmSdkSpiFactory, casting each
 * result to String. query sends the params map and the entity list as two separate arguments.
 */
package kd.sdk.epm.cm.service;

import java.util.List;
import java.util.Map;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class AifsServiceHelper {

  public static String query(Map<String, String> params, List<String> filteredEntityList) {
    return (String) CmSdkSpiFactory.invokeBizService("AifsMsService",
        "query", params, filteredEntityList);
  }

  public static String getModelFilter() {
    return (String) CmSdkSpiFactory.invokeBizService("AifsMsService", "getModelFilter");
  }
}
