/*
 * Runs "doCheck" on "MergeChkService" through CmSdkSpiFactory with one string parameter and
 * returns the reply as a String.
 */
package kd.sdk.epm.cm.service;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

/**
 * 勾稽检查功能服务类
 */
public class MergeChkServiceHelper {

    /**
     * 勾稽检查
     *
     * @param param
     * @return
     */
    public static String doCheck(String param) {
        return (String) CmSdkSpiFactory.invokeBizService("MergeChkService", "doCheck", param);
    }
}
