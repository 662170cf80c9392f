/*
 * Calls upgrade on DataPermReportUpgradeServiceNew with no arguments and returns the result cast
 * to a Map.
 */
package kd.sdk.epm.cm.service;

import java.util.Map;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class DataPermReportUpgradeServiceNewHelper {

  public static Map<String, Object> upgrade() {
    return (Map<String, Object>) CmSdkSpiFactory
        .invokeBizService("DataPermReportUpgradeServiceNew", "upgrade");
  }
}
