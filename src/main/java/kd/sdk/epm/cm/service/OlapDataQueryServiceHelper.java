/*
 * Passes a model number and a query string to "queryData" on "OlapDataQueryMsService", in that
 * order, and returns the reply cast to a map.
 */
package kd.sdk.epm.cm.service;

import java.util.Map;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

/**
 * 大屏取数服务类
 */
public class OlapDataQueryServiceHelper {

    /**
     * 大屏取数方案接口
     * @param modelNumber
     * @param jsonObject
     * @return
     */
    public static Map<String, Object> queryData(String modelNumber, String jsonObject) {
        return (Map<String, Object>) CmSdkSpiFactory.invokeBizService("OlapDataQueryMsService","queryData", modelNumber, jsonObject);
    }
}
