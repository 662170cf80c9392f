/*
 * Sends one string to importData on DIMembMapImportMsService and returns the result cast to a Map.
 */
package kd.sdk.epm.cm.service;

import java.util.Map;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class DIMembMapImportServiceHelper {
  public static Map<String, Object> importData(String param) {
    return (Map<String, Object>) CmSdkSpiFactory.invokeBizService("DIMembMapImportMsService",
        "importData", param);
  }
}
