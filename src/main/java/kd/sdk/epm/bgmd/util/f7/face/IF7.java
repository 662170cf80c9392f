package kd.sdk.epm.bgmd.util.f7.face;

import kd.bos.form.CloseCallBack;
import kd.bos.form.IFormView;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.epm.bgmd.util.f7.F7Parameter;

/**
 * 成员F7帮助接口
 * 有多个打开方法重载：
 * 带有回调打开的，支持主动接收和事件中接收
 */
@SdkPublic
public interface IF7 {

    /***
     * 打开成员F7选择框
     * @param evt：事件参数
     * @param closeCallBack：回调
     * @param f7Param：f7 控件参数
     */
    void openF7(BeforeF7SelectEvent evt, CloseCallBack closeCallBack, F7Parameter f7Param);

    /**
     * 带有回调打开的，主动接收
     *
     * @param view          表单，
     * @param closeCallBack 回调类
     * @param f7Param       参数
     */
    void openF7(IFormView view, CloseCallBack closeCallBack, F7Parameter f7Param);

    /**
     * 按维度编码打开成员F7
     *
     * @param evt             事件参数，不可为空
     * @param modelId         模型ID
     * @param dimensionNumber 维度编码
     * @param isMultipleF7    是否多选F7
     * @param returnClassName 返回的类型
     */
    void openF7(BeforeF7SelectEvent evt, Long modelId, String dimensionNumber, boolean isMultipleF7, String returnClassName);
}
