/*
 * Sends one parameter to build on BuildIntegrationSchemeMsService and discards whatever the call
 * returns.
 */
package kd.sdk.epm.cm.service;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class BuildIntegrationSchemeServiceHelper {
  public static void build(Object param) {
    CmSdkSpiFactory.invokeBizService("BuildIntegrationSchemeMsService",
        "build", param);
  }
}
