/*
 * Asks "VFormulaLinkMsService" for link parameters from a single string argument and returns the
 * reply as a list of maps, an unchecked cast.
 */
package kd.sdk.epm.cm.service;

import java.util.List;
import java.util.Map;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

/**
 * 差异公式切换类
 */
public class VFormulaLinkServiceHelper {

    /**
     *切换类型获取
     * @param jsonObject
     * @return
     */
    public static List<Map<String, Object>> getLinkParam(String jsonObject) {
        return (List<Map<String, Object>>) CmSdkSpiFactory.invokeBizService("VFormulaLinkMsService", "getLinkParam", jsonObject);
    }
}
