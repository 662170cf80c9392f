/*
 * Looks up report templates through BIReportTemplateService. getTemplates sends a list of strings
 * and getOrgTemplates sends a map of string lists. Both results are cast to nested maps without
 * any element checks.
 */
package kd.sdk.epm.cm.service;

import java.util.List;
import java.util.Map;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class BIReportTemplateServiceHelper {
  public static Map<String, Object> getTemplates(List<String> param) {
    return (Map<String, Object>) CmSdkSpiFactory.invokeBizService(
      "BIReportTemplateService", "getTemplates", param);
  }

  public static Map<String, Map<String, Map<String, String>>> getOrgTemplates(Map<String, List<String>> param) {
    return (Map<String, Map<String, Map<String, String>>>) CmSdkSpiFactory.invokeBizService(
        "BIReportTemplateService", "getOrgTemplates", param);
  }
}
