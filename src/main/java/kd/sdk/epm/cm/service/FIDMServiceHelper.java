/*
 * Passes a string-valued parameter map to "execute" on "FIDMMsService" through CmSdkSpiFactory and
 * casts the reply to a map.
 */
package kd.sdk.epm.cm.service;

import java.util.Map;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

/**
 * 科目映射功能服务类
 */
public class FIDMServiceHelper {

    /**
     * 总账读数
     * @param param
     * @return
     */
    public static Map<String, Object> execute(Map<String, String> param) {
        return (Map<String, Object>) CmSdkSpiFactory.invokeBizService("FIDMMsService", "execute", param);
    }

}
