/*
 * Routes form opening, control clicks, toolbar item clicks and operations into the shared checks
 * of SDKPermission. A denied open cancels the event. A denied click or operation throws a business
 * exception that stops the action. The model comes from the form's model field or the page cache.
 * Because isCheckModel returns true, the button and operation checks require a model. Hyperlink
 * clicks use their own fixed permission item and, when denied, run a reflective probe and then
 * accept only a model root permission from the member permission helper.
 */
package kd.sdk.epm.bgmd.formplugin.permission;

import java.util.EventObject;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.AppInfo;
import kd.bos.entity.AppMetadataCache;
import kd.bos.exception.KDBizException;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.BeforeClickEvent;
import kd.bos.form.control.events.BeforeItemClickEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.HyperLinkClickEvent;
import kd.bos.form.events.HyperLinkClickListener;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.operate.FormOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.sdk.annotation.SdkPublic;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.reflect.MethodUtils;

/**
 * 需要检查权限的控件事件同步检查
 * 编码同自定义权限菜单一致
 *
 **/
@SdkPublic
public abstract class  AbstractCusPermPlugin extends AbstractFormPlugin implements SDKPermission, HyperLinkClickListener {


    @Override
    public void initialize(){
        super.initialize();
    }


    @Override
    public void preOpenForm(PreOpenFormEventArgs e){
        super.preOpenForm(e);
        // A denial sets the event's cancel flag and message instead of throwing, so the form does
        // not open.
        checkViewPermPreOpen(e);
    }




    @Override
    public void beforeBindData(EventObject e){
        super.beforeBindData(e);
    }

    @Override
    public void beforeClick(BeforeClickEvent evt){
        super.beforeClick(evt);
        if (evt.getSource() instanceof Control){
            // The control key is looked up in the button column of the permission config, and keys
            // with no config entry pass unchecked.
            checkPermission(this.getView(),((Control) evt.getSource()).getKey());
        }
    }

    @Override
    public void beforeItemClick(BeforeItemClickEvent evt){
        super.beforeItemClick(evt);
        checkPermission(this.getView(),evt.getItemKey());

    }

    /**
     * 检查操作权限
     * @param args       the event arguments
     */
    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        if (args.getSource() instanceof FormOperate){
            // Operations are matched by their type, so all operations of one type on this form
            // share one config entry.
            checkPermission(this.getView(),((FormOperate)args.getSource()).getType());
        }
    }

    @Override
    public void hyperLinkClick(HyperLinkClickEvent hyperLinkClickEvent) {
        Long userId = getUserId();
        Long modelId = getModelId();

        String appId = getBizAppId();
        AppInfo app = AppMetadataCache.getAppInfo(appId);
        if (app == null) {
            throw new KDBizException(ResManager.loadResFormat("暂无“%1”的应用操作权限。", "EBPermission_2", "epm-eb-common",
                    new Object[] {appId}));
        }
        // Uses the raw view entity id, without the form-to-entity mapping the other checks apply,
        // together with a fixed permission item.
        int permResult = checkItemPermission(userId, modelId, app.getId(),
                getView().getEntityId(), "4715a0df000000ac");

        if (permResult == 0 ) {
            // Only a failure of this reflective call counts: it aborts the click with an upgrade
            // message.
            try {
                Class<?> clz = Class.forName("kd.epm.eb.common.utils.ModelServiceHelper");
                MethodUtils.invokeStaticMethod(clz, "isUserHasRootPermByModel",
                        new Object[]{userId, modelId});
            } catch (Throwable ex) {
                loggerv.error(ex);
                throw new KDBizException("need upgrade olap client above 2.8.17, and olap server above 9.16");
            }

            //校验用户是否拥有体系根权限
            if (ifUserHasRootPermByModel(userId,modelId)){
                return;
            }

            throw new KDBizException(ResManager.loadKDString("你没有此操作权限。", "AbstractFormPlugin_3", "epm-eb-formplugin",
                    new Object[0]));
        }

    }

    @Override
    public boolean isCheckModel() {
        return true;
    }
    @Override
    public Long getModelId() {
        try {
            DynamicObject model = (DynamicObject)getModel().getValue("model");
            if(model != null){
                return model.getLong("id");
            }
        }catch (Exception e){

        }
        String modelId = getPageCache().get("model");
        if (StringUtils.isEmpty(modelId)) {
            // Zero means no model, and with isCheckModel true doEBCheckPermission then rejects the
            // check with the select-model message.
            return 0L;
        }
        return Long.valueOf(modelId);
    }

    @Override
    public String getBizAppId() {

        // Delegates to a reflective helper that receives this view and getModelId, so model
        // resolution runs on every app lookup.
        return getBizAppId4BGRP();
    }

    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent){

    }


}
