/*
 * Wraps "ReportToVoucherMsService" calls in static methods that pass their arguments by position
 * through CmSdkSpiFactory and cast the reply. Two methods share the service method name
 * "isAuditted" but take different argument lists. The reflective lookup picks the target method
 * from the runtime classes of the arguments passed.
 */
package kd.sdk.epm.cm.service;

import java.util.List;
import java.util.Map;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

/**
 * 调用报表转凭证
 */

public class ReportToVoucherServiceHelper {
    /**
     * 发布
     * @param jsonObjectStr
     */
    public static String execute(String jsonObjectStr) {
       return (String) CmSdkSpiFactory.invokeBizService("ReportToVoucherMsService", "execute", jsonObjectStr);
    }

    /**
     * 是否审核
     * @param org
     * @param book
     * @param year
     * @param period
     * @return
     */
    public static boolean isAuditted(String org, String book, String year, Object period) {
        // The period is declared Object, so the service method is matched against whatever runtime
        // class the caller passes. A null argument makes the reflective lookup fail, and that
        // failure reaches the caller as KDBizException.
        return (Boolean) CmSdkSpiFactory.invokeBizService("ReportToVoucherMsService", "isAuditted", org, book, year, period);
    }

    /**
     * 是否审核
     *
     * @param map
     * @return
     */
    public static Map<String, Object> isAuditted(Map<String, Object> map) {
        return (Map<String, Object>) CmSdkSpiFactory.invokeBizService("ReportToVoucherMsService", "isAuditted", map);
    }

    /**
     * 是否审核
     *
     * @param organList
     * @param book
     * @param year
     * @param period
     * @return
     */
    public static Map<String, Boolean> isAudittedBatch(List<String> organList, String book, String year, Object period) {
        // The organization list is passed whole as one argument, so all organizations go to the
        // service in a single call.
        return (Map<String, Boolean>) CmSdkSpiFactory.invokeBizService("ReportToVoucherMsService", "isAudittedBatch", organList, book, year, period);
    }

    /**
     * 调用报表转凭证是否审核
     *
     * @param param
     * @return
     */
    public static Map<String, Object> isAuditted4ict(Map<String, Object> param) {
        return (Map<String, Object>) CmSdkSpiFactory.invokeBizService("ReportToVoucherMsService", "isAuditted4ict", param);
    }

    /**
     * 调用报表转凭证是否审核
     *
     * @param param
     * @return
     */
    public static Map<String, Object> isAudittedSingle(Map<String, Object> param) {
        return (Map<String, Object>) CmSdkSpiFactory.invokeBizService("ReportToVoucherMsService", "isAudittedSingle", param);
    }
}
