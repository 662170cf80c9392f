/*
 * Looks up an IService implementation for an app id through SdkSpiFactory. It throws
 * KDBizException instead of returning null when no mapping exists or the class cannot be created.
 */
package kd.sdk.epm.service;

import kd.bos.exception.KDBizException;
import kd.sdk.epm.spi.SdkSpiFactory;

/**
 * @Description 跨组件接口声明
 **/
public class EpmServiceHelper {

    public static IService<? extends EpmParameter> getService(String appId,
                           Class<? extends IService<? extends EpmParameter>> tClass) {
        IService<? extends EpmParameter> instance = SdkSpiFactory.createInstance(appId, tClass);
        if (instance == null) {
            throw new KDBizException("can not find service");
        }
        return instance;
    }
}
