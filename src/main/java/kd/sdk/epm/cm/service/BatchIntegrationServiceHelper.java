/*
 * Runs execute on BatchIntegrationMsService with any Object and unboxes the Boolean result to a
 * boolean.
 */
package kd.sdk.epm.cm.service;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class BatchIntegrationServiceHelper {
  public static boolean execute(Object param) {
    return (Boolean) CmSdkSpiFactory.invokeBizService("BatchIntegrationMsService",
        "execute", param);
  }
}
