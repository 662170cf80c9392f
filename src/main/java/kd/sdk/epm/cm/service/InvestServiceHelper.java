/*
 * Static facade over "InvestMsService". Each method sends one argument, a string or a parameter
 * map, to the service method of the same name through CmSdkSpiFactory and casts the reply. No
 * fields are kept, and this class enforces no order between the calls.
 */
package kd.sdk.epm.cm.service;

import java.util.Map;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

/**
 * 股权投资功能服务类
 */
public class InvestServiceHelper {

    /**
     * 股权关系公共父节点查询
     *
     * @param params
     * @return
     */
    public static String invokeQueryMinCommonParentEntity(String params) {
        // The factory creates a fresh service instance on each call, so no instance state carries
        // over from this call to any other method here.
        return (String) CmSdkSpiFactory.invokeBizService("InvestMsService", "invokeQueryMinCommonParentEntity", params);
    }

    /**
     * 股权关系生成
     *
     * @param jsonObject
     * @return
     */
    public static String addInvShareRela(String jsonObject) {
        return (String) CmSdkSpiFactory.invokeBizService("InvestMsService", "addInvShareRela", jsonObject);
    }

    /**
     * 生成持股分录
     *
     * @param parameters
     * @return
     */
    public static Map<String, Object> createInvestPaperEntry(Map<String, Object> parameters) {
        // When the factory finds no service map it returns null, and that null passes through this
        // cast unchanged to the caller.
        return (Map<String, Object>) CmSdkSpiFactory.invokeBizService("InvestMsService", "createInvestPaperEntry", parameters);
    }

    /**
     * 重算持股底稿
     *
     * @param parameters
     * @return
     */
    public static Map<String, Object> reCalculatePaperInvestPaperEntry(Map<String, Object> parameters) {
        return (Map<String, Object>) CmSdkSpiFactory.invokeBizService("InvestMsService", "reCalculatePaperInvestPaperEntry", parameters);
    }

    /**
     * 复制历史期间数据
     *
     * @param params
     * @return
     */
    public static String copyFromAnotherPeriod(String params) {
        return (String) CmSdkSpiFactory.invokeBizService("InvestMsService", "copyFromAnotherPeriod", params);
    }

    /**
     * 重新计算当前持股比例
     *
     * @param params
     * @return
     */
    public static String recalculateRatioRelation(String params) {
        return (String) CmSdkSpiFactory.invokeBizService("InvestMsService", "recalculateRatioRelation", params);
    }

    /**
     * 生成持股关系底稿
     *
     * @param params
     * @return
     */
    public static String generateInvestPaper(String params) {
        return (String) CmSdkSpiFactory.invokeBizService("InvestMsService", "generateInvestPaper", params);
    }

    /**
     * 股权关系实例生成
     *
     * @param params
     * @return
     */
    public static String addInvRelation(String params) {
        return (String) CmSdkSpiFactory.invokeBizService("InvestMsService", "addInvRelation", params);
    }


}
