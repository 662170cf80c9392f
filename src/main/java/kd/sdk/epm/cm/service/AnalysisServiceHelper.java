/*
 * Exposes seven AnalysisService methods. Each forwards one Map of String to Object through
 * CmSdkSpiFactory.invokeBizService under its own method name and casts the result to String. The
 * helper keeps no state and neither reads nor changes the map.
 */
package kd.sdk.epm.cm.service;

import java.util.Map;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class AnalysisServiceHelper {

  public static String getDatabaseList(Map<String, Object> map) {
    return (String) CmSdkSpiFactory.invokeBizService("AnalysisService", "getDatabaseList", map);
  }

  public static String getCubeList(Map<String, Object> map) {
    return (String) CmSdkSpiFactory.invokeBizService("AnalysisService", "getCubeList", map);
  }

  public static String getDimensionAndMeasureList(Map<String, Object> map) {
    return (String) CmSdkSpiFactory.invokeBizService("AnalysisService", "getDimensionAndMeasureList",
        map);
  }

  public static String getDimensionMemberList(Map<String, Object> map) {
    return (String) CmSdkSpiFactory.invokeBizService("AnalysisService", "getDimensionMemberList",
        map);
  }

  public static String getDataSet(Map<String, Object> map) {
    return (String) CmSdkSpiFactory.invokeBizService("AnalysisService", "getDataSet", map);
  }

  /**
   * The text and member forms of the dimension filter are separate calls, and each is sent the
   * whole map.
   */
  public static String getDimensionFilterText(Map<String, Object> map) {
    return (String) CmSdkSpiFactory.invokeBizService("AnalysisService", "getDimensionFilterText",
        map);
  }

  public static String getDimensionFilterMembers(Map<String, Object> map) {
    return (String) CmSdkSpiFactory.invokeBizService("AnalysisService", "getDimensionFilterMembers",
        map);
  }
}
