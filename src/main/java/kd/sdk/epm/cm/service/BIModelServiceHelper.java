/*
 * Fetches the models from BIModelService through CmSdkSpiFactory with no arguments, casting the
 * result to Map.
 */
package kd.sdk.epm.cm.service;

import java.util.Map;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class BIModelServiceHelper {
  public static Map<String, Object> getModels() {
    return (Map<String, Object>) CmSdkSpiFactory.invokeBizService("BIModelService", "getModels");
  }
}
