/*
 * Forwards member F7 requests to "MemberF7Service" through CmSdkSpiFactory. Two methods open a
 * single-select or multi-select dialog and return a map. The other two turn a dimension filter
 * into text or into member ids. Each method passes its Map<String, Object> as the only argument.
 */
package kd.sdk.epm.cm.service;

import java.util.List;
import java.util.Map;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

/**
 * MemberF7服务调用
 */
public class MemberF7ServiceHelper {

    /**
     * 单选成员F7打开框
     *
     * @param param
     * @return
     */
    public static Map<String, Object> openSingleF7(Map<String, Object> param) {
        return (Map<String, Object>) CmSdkSpiFactory.invokeBizService("MemberF7Service", "openSingleF7", param);
    }

    /**
     * 多选成员F7打开框
     *
     * @param param
     * @return
     */
    public static Map<String, Object> openMultiF7(Map<String, Object> param) {
        return (Map<String, Object>) CmSdkSpiFactory.invokeBizService("MemberF7Service", "openMultiF7", param);
    }

    /**
     * 获取维度成员过滤值
     *
     * @param param
     * @return
     */
    public static String getDimensionFilterText(Map<String, Object> param) {
        return (String) CmSdkSpiFactory.invokeBizService("MemberF7Service", "getDimensionFilterText", param);
    }

    /**
     * 获取维度成员过滤的成员Ids
     *
     * @param param
     * @return
     */
    public static List<Long> getDimensionFilterMembers(Map<String, Object> param) {
        // The cast to List<Long> is unchecked, so element types are checked only when elements are
        // read as Long.
        return (List<Long>) CmSdkSpiFactory.invokeBizService("MemberF7Service", "getDimensionFilterMembers", param);
    }

}
