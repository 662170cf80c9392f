/*
 * Sends the string parameter to "mcConvert" on "McConvertMsService" through CmSdkSpiFactory and
 * returns the reply cast to String.
 */
package kd.sdk.epm.cm.service;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

/**
 * 内部交易抵消功能服务类
 */
public class McConvertServiceHelper {

    /**
     * 内部交易抵消
     *
     * @param param
     * @return
     */
    public static String mcConvert(String param) {

        return (String) CmSdkSpiFactory.invokeBizService("McConvertMsService", "mcConvert", param);
    }
}
