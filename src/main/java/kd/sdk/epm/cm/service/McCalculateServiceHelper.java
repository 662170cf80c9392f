/*
 * Sends the string parameter to "mcCalculate" on "McCalculateMsService" through CmSdkSpiFactory
 * and returns the reply cast to String.
 */
package kd.sdk.epm.cm.service;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

/**
 * 内部交易功能服务类
 */
public class McCalculateServiceHelper {

    /**
     * 内部交易计算
     *
     * @param param
     * @return
     */
    public static String mcCalculate(String param) {

        return (String) CmSdkSpiFactory.invokeBizService("McCalculateMsService", "mcCalculate", param);
    }
}
