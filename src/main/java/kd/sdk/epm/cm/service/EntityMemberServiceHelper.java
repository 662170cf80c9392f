/*
 * Forwards batch create and update requests for members, each a model number plus a string
 * payload, to "EntityMemberMsService" through CmSdkSpiFactory and returns its reply cast to a map.
 */
package kd.sdk.epm.cm.service;

import java.util.Map;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

/**
 * 维度成员功能服务类
 */
public class EntityMemberServiceHelper {

    /**
     * 维度成员保存
     * @param modelNumber
     * @param jsonObject
     * @return
     */
    public static Map<String, Object> batchUpdateEntity(String modelNumber, String jsonObject) {
        // Both arguments are passed by position, so the target method must accept them in this
        // order.
        return (Map<String, Object>) CmSdkSpiFactory.invokeBizService("EntityMemberMsService", "batchUpdateEntity", modelNumber, jsonObject);
    }

    /**
     * 维度成员增加
     * @param modelNumber
     * @param jsonObject
     * @return
     */
    public static Map<String, Object> batchCreateEntity(String modelNumber, String jsonObject) {
        return (Map<String, Object>) CmSdkSpiFactory.invokeBizService("EntityMemberMsService", "batchCreateEntity", modelNumber, jsonObject);
    }

}
