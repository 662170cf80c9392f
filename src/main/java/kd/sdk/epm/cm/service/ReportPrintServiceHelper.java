/*
 * Sends report parameters to "getPrintUrls" on "ReportPrintMsService" through CmSdkSpiFactory and
 * returns the reply as a string-to-string map, an unchecked cast.
 */
package kd.sdk.epm.cm.service;

import java.util.Map;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class ReportPrintServiceHelper {

    /**
     * 获取打印URL
     *
     * @param reportParamObject
     * @return
     */
    public static Map<String, String> getPrintUrls(Map<String, Object> reportParamObject) {
        return (Map<String, String>) CmSdkSpiFactory.invokeBizService("ReportPrintMsService", "getPrintUrls",reportParamObject);
    }
}
