/*
 * Sends one string to dataCollect on DataCollectMsService and ignores the call's return value.
 */
package kd.sdk.epm.cm.service;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class DataCollectServiceHelper {
  public static void dataCollect(String param) {
    CmSdkSpiFactory.invokeBizService("DataCollectMsService",
        "dataCollect", param);
  }
}
