package kd.sdk.epm.bgmd.util.f7.impl;

import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.epm.bgmd.util.f7.F7Parameter;

import org.apache.commons.beanutils.BeanUtils;

/**
 * 成员F7、F8帮助类的基类
 */
@SdkPublic
public abstract class AbstractUtils {

    /**
     * 模型和维度都须给出，且不为0
     */
    protected boolean verify(Long modelId, Long dimensionId) {
        // The null check must come before each comparison with 0L, because comparing a null Long
        // unboxes it and throws NullPointerException.
        return modelId != null && modelId != 0L && dimensionId != null && dimensionId != 0L;
    }

    /**
     * Copies each property of f7Param onto the property of the same name of the host's selector
     * parameter; properties the host's parameter lacks are left out.
     */
    protected void $syncParams(BeforeF7SelectEvent evt, Object f7ParamObj, F7Parameter f7Param) throws ReflectiveOperationException {
        // BeanUtils takes the destination first: the host's f7ParamObj is written and f7Param is
        // only read.
        BeanUtils.copyProperties(f7ParamObj, f7Param);
    }
}
