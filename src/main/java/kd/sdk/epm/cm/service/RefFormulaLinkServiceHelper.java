/*
 * Asks "RefFormulaLinkMsService" for link parameters from one string argument and returns the
 * reply as a list of maps, an unchecked cast.
 */
package kd.sdk.epm.cm.service;

import java.util.List;
import java.util.Map;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

/**
 * 引用切换引擎服务类
 */
public class RefFormulaLinkServiceHelper {

    /**
     * 切换类型获取
     * @param jsonObject
     * @return
     */
    public static List<Map<String, Object>> getLinkParam(String jsonObject) {
        return (List<Map<String, Object>>) CmSdkSpiFactory.invokeBizService("RefFormulaLinkMsService", "getLinkParam", jsonObject);
    }
}
