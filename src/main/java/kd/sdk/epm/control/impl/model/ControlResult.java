/*
 * Builds a ControlResult from an object of another type by calling its getters reflectively. It
 * maps that object's result number onto ControlResultEnum and copies code and warningResult across
 * unchanged. The setters are private, so caseTo is the only way the fields get values other than
 * their defaults.
 */
package kd.sdk.epm.control.impl.model;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import kd.sdk.annotation.SdkPublic;
import kd.sdk.epm.common.utils.StringUtils;
import kd.sdk.epm.control.eums.ControlResultEnum;

/**
 * 预算控制结果
 */
@SdkPublic
public class ControlResult implements Serializable {
    private static final long serialVersionUID = 14267552494192028L;

    /**
     * 对象转换
     *
     * @param result
     */
    public static ControlResult caseTo(Object result) {
        ControlResult dest = new ControlResult();
        //预算控制结果
        Object rEnum = getProperty(result, "result");
        // If the source or its result is null, result keeps its BEYOND default; a number that no
        // constant matches sets it to null instead.
        if (rEnum != null) {
            String rNumber = (String) getProperty(rEnum, "number");
            if (rNumber != null) {
                dest.setResult(ControlResultEnum.valueOfNumber(rNumber));
            }
        }

        //异常编码
        dest.setCode((String) getProperty(result, "code"));

        //警告提示
        dest.setWarningResult((Map<String, Object>) getProperty(result, "warningResult"));

        return dest;
    }

    /**
     * 根据名称获取属性值
     */
    private static Object getProperty(Object source, String property) {
        if (source == null || StringUtils.isEmpty(property)) {
            return null;
        }
        //反射 获取属性值
        String get = "get" + property.substring(0, 1).toUpperCase() + property.substring(1);
        try {
            Method method = source.getClass().getDeclaredMethod(get);
            return method.invoke(source);
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private ControlResultEnum result = ControlResultEnum.BEYOND;

    public ControlResultEnum getResult() {
        return result;
    }

    private void setResult(ControlResultEnum result) {
        this.result = result;
    }

    private String code = null;

    private void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    private Map<String, Object> warningResult = new HashMap<String, Object>();

    public Map<String, Object> getWarningResult() {
        return warningResult;
    }

    private void setWarningResult(Map<String, Object> warningResult) {
        this.warningResult = warningResult;
    }

}
