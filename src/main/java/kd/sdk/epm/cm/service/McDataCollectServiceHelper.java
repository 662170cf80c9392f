/*
 * Sends the string parameter to "mcDataCollect" on "McDataCollectMsService" through
 * CmSdkSpiFactory and returns the reply cast to String.
 */
package kd.sdk.epm.cm.service;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

/**
 * 内部交易采集功能服务类
 */
public class McDataCollectServiceHelper {

    /**
     * 内部交易采集
     *
     * @param param
     * @return
     */
    public static String mcDataCollect(String param) {

        return (String) CmSdkSpiFactory.invokeBizService("McDataCollectMsService", "mcDataCollect", param);
    }
}
