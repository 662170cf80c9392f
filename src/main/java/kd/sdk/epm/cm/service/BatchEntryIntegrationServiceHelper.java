/*
 * Runs execute on BatchEntryIntegrationMsService and unboxes the Boolean result, so a null result
 * throws NullPointerException.
 */
package kd.sdk.epm.cm.service;

import java.util.Map;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class BatchEntryIntegrationServiceHelper {
  public static boolean execute(Map<String, Object> param) {
    return (Boolean) CmSdkSpiFactory.invokeBizService("BatchEntryIntegrationMsService",
        "execute", param);
  }
}
