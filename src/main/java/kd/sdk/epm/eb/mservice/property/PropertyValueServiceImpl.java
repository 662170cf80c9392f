/*
 * Forwards add and update to SdkClassUtils.invokeMethod with CLASS_NAME, the method name and the
 * caller's map, then casts each result to String.
 */
package kd.sdk.epm.eb.mservice.property;

import java.util.Map;

import kd.sdk.epm.bgmd.common.SdkClassUtils;

public class PropertyValueServiceImpl implements PropertyValueService {
    public static final String CLASS_NAME = "kd.epm.eb.service.openapi.impl.PropertyValueServiceImpl";
    @Override
    public String add(Map<String, Object> param) {
        // A result that is not a String throws ClassCastException here, while null is returned
        // unchanged.
        return (String)SdkClassUtils.invokeMethod(CLASS_NAME,"add", param);
    }

    @Override
    public String update(Map<String, Object> param) {
        return (String)SdkClassUtils.invokeMethod(CLASS_NAME,"update", param);
    }
}
