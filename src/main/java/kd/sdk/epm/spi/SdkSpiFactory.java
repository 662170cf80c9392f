/*
 * Maps an app id plus a service interface name to an implementation class name. It then creates
 * that class by reflection through its no-argument constructor.
 */
package kd.sdk.epm.spi;

import java.util.HashMap;
import java.util.Map;

import kd.bos.util.StringUtils;
import kd.sdk.epm.service.EpmParameter;
import kd.sdk.epm.service.IService;

/**
 * @Description spi
 **/

public class SdkSpiFactory {

    // key: "appId@接口类名", value: 实现类名
    static Map<String, String> map = new HashMap<>();

    static{
        map.put("emr@kd.sdk.epm.emr.service.member.IMemberAddNewService",
                "kd.epm.emr.business.model.member.sdk.MemberAddNewService");
        map.put("epdm@kd.sdk.epm.epdm.service.ISdkMainModelFieldService",
                "kd.epm.epdm.business.sdk.SdkMainModelFieldServiceImpl");

    }

    public static IService<? extends EpmParameter> createInstance(String appId, Class<? extends IService<? extends EpmParameter>> clazz) {
        String className = map.get(appId + "@" + clazz.getName());
        if (!StringUtils.isEmpty(className)) {
            try {
                Class<?> classType = Class.forName(className);
                Object newInstance = classType.newInstance();
                // A class that does not implement IService throws ClassCastException here, and
                // this exception is not caught.
                return (IService<? extends EpmParameter>) newInstance;
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                // An unknown key and a reflection failure both give null, so callers cannot tell
                // them apart.
                return null;
            }
        }
        return null;
    }
}
