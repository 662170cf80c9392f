/*
 * Opens the member F7 picker by calling static methods on kd.epm.eb.business.memberf7.NewF7Utils
 * through reflection, so that class only has to be present at run time. The parameter-object
 * overloads first check the ids with verify. They then ask singleF7 for a picker-parameter object
 * built from the model and dimension ids and pass it to $syncParams together with f7Param. Next
 * they pick an openF7 overload according to whether an event, a callback or a form is given. The
 * dimension-number overload forwards its arguments directly. Failures inside the reflective calls
 * are logged and rethrown as KDBizException with the underlying message.
 */
package kd.sdk.epm.bgmd.util.f7;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kd.bos.exception.KDBizException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.IFormView;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.epm.bgmd.util.f7.face.IF7;
import kd.sdk.epm.bgmd.util.f7.impl.AbstractUtils;

/**
 * 成员F7帮助类
 * 有多个打开方法重载：
 * 带有回调打开的，支持主动接收和事件中接收
 */
@SdkPublic
public final class F7Utils extends AbstractUtils implements IF7 {

    public static final Log log = LogFactory.getLog(F7Utils.class);

    public static F7Utils get() {
        return new F7Utils();
    }

    /***
     * 打开成员F7选择框
     * @param evt：事件参数
     * @param closeCallBack：回调，为空时不传入回调
     * @param f7Param：f7 控件参数
     */
    @Override
    public void openF7(BeforeF7SelectEvent evt, CloseCallBack closeCallBack, F7Parameter f7Param) {
        // On the event path, a null closeCallBack selects the openF7 overload that takes no
        // callback.
        this.$openF7(evt, null, closeCallBack, f7Param);
    }

    @Override
    public void openF7(IFormView view, CloseCallBack closeCallBack, F7Parameter f7Param) {
        // On the form path the callback is passed on even when it is null; with a null view, the
        // parameters are built but nothing is opened.
        this.$openF7(null, view, closeCallBack, f7Param);
    }

    /**
     * 按维度编码打开成员F7
     *
     * @param evt
     * @param modelId
     * @param dimensionNumber
     * @param isMultipleF7
     */
    @Override
    public void openF7(BeforeF7SelectEvent evt, Long modelId, String dimensionNumber, boolean isMultipleF7, String returnClassName) {
        // Only evt, modelId and dimensionNumber are required here; returnClassName is forwarded
        // unchecked, and an empty dimensionNumber passes this check.
        if (evt == null || modelId == null || dimensionNumber == null)
            throw new KDBizException("params is null.");
        try {
            Class clazz = Class.forName("kd.epm.eb.business.memberf7.NewF7Utils");
            // getMethod matches declared parameter types exactly, so the target must declare
            // Boolean rather than boolean; the primitive isMultipleF7 is boxed when it is passed
            // to invoke.
            Method method = clazz.getMethod("openF7", BeforeF7SelectEvent.class, Long.class, String.class, Boolean.class, String.class);
            method.invoke(null, evt, modelId, dimensionNumber, isMultipleF7, returnClassName);
        } catch (Exception ex) {
            log.error("f7-error:", ex);
            // An InvocationTargetException wraps whatever the invoked method threw, so its cause's
            // message is reported; reflection failures such as a missing class or method report
            // their own message.
            throw new KDBizException(ex instanceof InvocationTargetException ? ex.getCause().getMessage() : ex.getMessage());
        }
    }

    /**
     * 带有回调打开的，支持主动接收和事件中接收
     *
     * @param evt          事件参数,空时为主动接收
     * @param view         表单，仅主动接收有效
     * @param closeCallBack
     * @param f7Param
     */
    private void $openF7(BeforeF7SelectEvent evt, IFormView view, CloseCallBack closeCallBack, F7Parameter f7Param) {
        if (f7Param == null || !super.verify(f7Param.getModelId(), f7Param.getDimensionId()))
            throw new KDBizException("params is null.");

        try {
            Class clazz = Class.forName("kd.epm.eb.business.memberf7.NewF7Utils");
            Method method = clazz.getMethod("singleF7", Long.class, Long.class);
            Object f7ParamObj = method.invoke(null, f7Param.getModelId(), f7Param.getDimensionId());
            $syncParams(evt, f7ParamObj, f7Param);
            if (evt != null) {
                if (closeCallBack == null) {
                    // The runtime class of f7ParamObj is used as the parameter type, so the target
                    // overload must declare exactly the class that singleF7 returns.
                    method = clazz.getMethod("openF7", BeforeF7SelectEvent.class, f7ParamObj.getClass());
                    method.invoke(null, evt, f7ParamObj);
                } else {
                    method = clazz.getMethod("openF7", BeforeF7SelectEvent.class, f7ParamObj.getClass(), CloseCallBack.class);
                    method.invoke(null, evt, f7ParamObj, closeCallBack);
                }
            } else if (view != null) {
                method = clazz.getMethod("openF7", IFormView.class, f7ParamObj.getClass(), CloseCallBack.class);
                method.invoke(null, view, f7ParamObj, closeCallBack);
            }
        } catch (Exception ex) {
            log.error("f7-error:", ex);
            throw new KDBizException(ex instanceof InvocationTargetException ? ex.getCause().getMessage() : ex.getMessage());
        }
    }

}
