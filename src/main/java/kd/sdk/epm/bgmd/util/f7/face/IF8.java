package kd.sdk.epm.bgmd.util.f7.face;

import kd.bos.form.CloseCallBack;
import kd.bos.form.IFormView;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.epm.bgmd.util.f7.F7Parameter;

/**
 * 多维成员F8帮助接口
 * 有多个打开方法重载：
 * 事件中打开，或带有回调在表单中打开
 */
@SdkPublic
public interface IF8 {

    /**
     * 在事件中打开成员F8
     *
     * @param evt
     * @param f7Param
     */
    void openF8(BeforeF7SelectEvent evt, F7Parameter f7Param);

    /**
     * Opens the member F8 from a form, and the selection comes back through closeCallBack. In
     * F8Utils, nothing opens if view is null; a null closeCallBack opens it without a callback.
     */
    void openF8(IFormView view, CloseCallBack closeCallBack, F7Parameter f7Param);

}
