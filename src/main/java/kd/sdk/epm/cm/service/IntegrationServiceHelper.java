/*
 * Exposes the "IntegrationMsService" operations as static methods. Each method names one method on
 * that service, hands its single argument to CmSdkSpiFactory.invokeBizService and casts whatever
 * comes back. No state is held here, and nothing in this class makes one call depend on another
 * having run first. Arguments are forwarded as given, with no checks in this class.
 */
package kd.sdk.epm.cm.service;

import java.util.Map;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

/**
 * 集成功能服务类
 */
public class IntegrationServiceHelper {

    /**
     * 下游系统集成
     *
     * @param contextMap
     * @return
     */
    public static String execute(Map<String, Object> contextMap) {
        // The cast to String runs outside the factory's try block, so a reply of another type
        // reaches the caller as ClassCastException, not KDBizException.
        return (String) CmSdkSpiFactory.invokeBizService("IntegrationMsService", "execute", contextMap);
    }

    /**
     * 下游系统集成日志写入
     *
     * @param paramMap
     */
    public static void writeLog(Map<String, Object> paramMap) {
        // Any value the service returns is dropped here, but a failure still reaches the caller as
        // the KDBizException thrown by the factory.
        CmSdkSpiFactory.invokeBizService("IntegrationMsService", "writeLog", paramMap);
    }

    /**
     * 智能集成推送
     *
     * @param paramMap
     */
    public static String executeScheme(Map<String, Object> paramMap){
        return (String) CmSdkSpiFactory.invokeBizService("IntegrationMsService", "executeScheme", paramMap);
    }

    /**
     * CQ集成推送
     *
     * @param paramMap
     */
    public static String integrateCQ2EAS(Map<String, Object> paramMap){
        return (String) CmSdkSpiFactory.invokeBizService("IntegrationMsService", "integrateCQ2EAS", paramMap);
    }

    /**
     * 单表集成
     *
     * @param paramMap
     */
    public static String executePush2EAS(Map<String, Object> paramMap){
        return (String) CmSdkSpiFactory.invokeBizService("IntegrationMsService", "executePush2EAS", paramMap);
    }

    /**
     * DI集成
     *
     * @param paramMap
     */
    public static String executeDIPush2EAS(Map<String, Object> paramMap){
        return (String) CmSdkSpiFactory.invokeBizService("IntegrationMsService", "executeDIPush2EAS", paramMap);
    }

    /**
     * 集成计划按钮结果调用
     * @param dimension
     * @return
     */
    public static Map<String, Object> executeIntegrate(String dimension){
        // The dimension string is the only argument, so the service method must take one parameter
        // that a String fits.
        return (Map<String, Object>) CmSdkSpiFactory.invokeBizService("IntegrationMsService", "executeIntegrate", dimension);
    }

    /**
     * 集成查看状态按钮结果调用
     * @param jsonObject
     * @return
     */
    public static Map<String, Object> executeStatus(String jsonObject){
        return (Map<String, Object>) CmSdkSpiFactory.invokeBizService("IntegrationMsService", "executeStatus", jsonObject);
    }

    /**
     * 集成查看预览按钮结果调用
     * @param dimension
     * @return
     */
    public static Map<String, Object> executePlan(String dimension){
        return (Map<String, Object>) CmSdkSpiFactory.invokeBizService("IntegrationMsService", "executePlan", dimension);
    }
}
