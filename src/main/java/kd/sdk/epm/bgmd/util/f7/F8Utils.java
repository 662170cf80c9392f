/*
 * Opens the multi-member F8 picker through reflective calls to NewF7Utils. After checking the ids
 * with verify, it loads the dimension record with DimensionUtils. multipleF8 then builds a
 * parameter object from the model id, that record and the ListSelectedRow class name, and the
 * object is passed to $syncParams together with f7Param. Finally the picker is opened either from
 * a BeforeF7SelectEvent or from a form with a callback. Failures in the reflective calls are
 * logged and rethrown as KDBizException with the underlying message.
 */
package kd.sdk.epm.bgmd.util.f7;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.exception.KDBizException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.IFormView;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.epm.bgmd.util.f7.face.IF8;
import kd.sdk.epm.bgmd.util.f7.impl.AbstractUtils;
import kd.sdk.epm.bgmd.util.model.DimensionUtils;

/**
 * 多维成员F8帮助类
 * 有多个打开方法重载：
 * 事件中打开，或带有回调在表单中打开
 */
@SdkPublic
public final class F8Utils extends AbstractUtils implements IF8 {

    public static final Log log = LogFactory.getLog(F8Utils.class);

    public static F8Utils get() {
        return new F8Utils();
    }

    /**
     * 在事件中打开成员F8
     *
     * @param evt
     * @param f7Param
     */
    @Override
    public void openF8(BeforeF7SelectEvent evt, F7Parameter f7Param) {
        // The event path has no callback variant, so both view and closeCallBack are passed as
        // null.
        this.$openF8(evt, null, null, f7Param);
    }

    @Override
    public void openF8(IFormView view, CloseCallBack closeCallBack, F7Parameter f7Param) {
        this.$openF8(null, view, closeCallBack, f7Param);
    }

    /**
     * 私有方法，拼参数，支持事件中打开和带回调主动接收
     *
     * @param evt          事件参数,空时为主动接收
     * @param view         表单，仅主动接收有效
     * @param closeCallBack
     * @param f7Param
     */
    private void $openF8(BeforeF7SelectEvent evt, IFormView view, CloseCallBack closeCallBack, F7Parameter f7Param) {
        if (f7Param == null || !super.verify(f7Param.getModelId(), f7Param.getDimensionId()))
            throw new KDBizException("params is null.");

        // The id overload of getDimension is chosen because dimensionId is typed Long, and the
        // null fields argument selects DIMENSION_FIELDS. A missing dimension stops the call here,
        // before any reflective call is made.
        DynamicObject dimension = DimensionUtils.getDimension(f7Param.getModelId(), f7Param.getDimensionId(), null);
        if (dimension == null)
            throw new KDBizException("dimension is null.");
        try {
            Class clazz = Class.forName("kd.epm.eb.business.memberf7.NewF7Utils");
            Method method = clazz.getMethod("multipleF8", Long.class, DynamicObject.class, String.class);
            // The third argument is the class-name string of ListSelectedRow, not the class object
            // itself.
            Object f7ParamObj = method.invoke(null, f7Param.getModelId(), dimension, ListSelectedRow.class.getName());
            $syncParams(evt, f7ParamObj, f7Param);

            if (evt != null) {
                method = clazz.getMethod("openF8", BeforeF7SelectEvent.class, f7ParamObj.getClass());
                method.invoke(null, evt, f7ParamObj);
            } else if (view != null) {
                method = clazz.getMethod("openF8", IFormView.class, f7ParamObj.getClass(), CloseCallBack.class);
                method.invoke(null, view, f7ParamObj, closeCallBack);
            }
        } catch (Exception ex) {
            log.error("f7-error:", ex);
            throw new KDBizException(ex instanceof InvocationTargetException ? ex.getCause().getMessage() : ex.getMessage());
        }
    }

}
