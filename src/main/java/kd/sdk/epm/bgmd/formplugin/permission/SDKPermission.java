/*
 * Provides the custom permission checks that EPM form plugins mix in. Implementers supply the
 * model, the app and the view, and the default methods turn a page key into a permission item and
 * ask the platform whether the user holds it. A key is resolved through the per-tenant config
 * cache in SDKPermissionUtils. The view entity becomes a form entity, a button or operation key
 * becomes an entity@item@description string, and that string drives a platform check with the
 * model as the data object. When isCheckModel is true, a zero result throws a business exception
 * unless the user holds root permission on the model. Form opening takes a separate path that
 * reports a denial by cancelling the open event. Root permission, new-model detection and the
 * business app id are reached by reflection, and any reflective failure becomes a business
 * exception.
 */
package kd.sdk.epm.bgmd.formplugin.permission;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.AppInfo;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.exception.KDBizException;
import kd.bos.form.FormMetadataCache;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.list.ListShowParameter;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.list.ListView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.sdk.annotation.SdkPublic;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.reflect.MethodUtils;

/**
 * epm自定义权限接口
 **/
@SdkPublic
public interface SDKPermission {

    /**
     * Logs failures of the member root-permission lookup and of the business app id lookup, while
     * loggerv below serves the other paths. Like every interface field, both are static and final.
     */
    Log log = LogFactory.getLog(SDKPermission.class);

    /**
     * 表单体系FORM字段
     */
    String FORM_MODEL = "epm_model";

    /**
     * 返回模型id
     * 
     * @return
     */
    Long getModelId();

    /**
     * 返回客户端用户id
     * 
     * @return
     */
    default Long getUserId(){
        return RequestContext.get().getCurrUserId();
    }

    /**
     * 返回元数据所在的应用id
     * 
     * @return
     */
    String getBizAppId();

    /**
     * 返回当前的view,需要与权限的实体id一致
     * 
     * @return
     */
    IFormView getView();

    /**
     * When true, a check with a null or zero model fails before the platform is asked, and a
     * denial may be overridden by model root permission.
     */
    boolean isCheckModel();

    /**
     * 检查权限
     * 
     * @param view 页面视图
     * @param permKey 权限标识
     */
    default void checkPermission(IFormView view, String permKey) {
        if (view == null) {
            throw new KDBizException("view is null.");
        }
        String source = view.getEntityId();
        // Platform list shells report a generic entity id, so for these shells the checked entity
        // is the bill form shown in the list.
        if (view instanceof ListView && "bos_list".equals(source)) {
            source = ((ListView)view).getBillFormId();
            //体系列表按体系实体校验按钮权限
            if(source.equals("eb_model_list")){
                // The model list is checked as the model entity itself.
                source = "epm_model";
            }

        } else if (view instanceof ListView && "bos_templatetreelist".equals(source)) {
            source = ((ListView)view).getBillFormId();
        } else if (view instanceof ListView && "bos_treelist".equals(source)) {
            source = ((ListView)view).getBillFormId();
        }else if (view instanceof ListView && "bos_usergroup_treelist".equals(source)) {
            source = ((ListView)view).getBillFormId();
        }else if (view instanceof ListView && "bgc_recipientmapboslist".equals(source)) {
            source = ((ListView)view).getBillFormId();
        }else if (view instanceof ListView && "eb_approvebill_newlist".equals(source)) {
            source = ((ListView)view).getBillFormId();
        }

        // A non-empty special entity replaces whatever was derived above, including the list
        // mapping.
        String specialEntity = getBGRPSpecialEntity();
        if(StringUtils.isNotEmpty(specialEntity)){
            source = specialEntity;
        }

        // Maps the form id to the entity type id from its form config, and the result becomes the
        // first key of the config lookup.
        source = getEntityNumber(source);
        checkPermission(source, permKey);
    }

    /**
     * 获取权限工具类
     * @return
     */
    default SDKPermissionUtils getPermissionUtils(){
        return SDKPermissionUtils.getInstance();
    }

    /**
     * 检查权限
     * 
     * @param source 实体编码或标识
     * @param permKey 权限标识
     */
    default void checkPermission(String source, String permKey) {
        String tenantId = RequestContext.get().getTenantId();
        // The lookup goes tenant, then entity, then key. A miss at any level ends the method
        // without a check, so unconfigured keys are allowed.
        Map<String, Map<String, String>> permItemsMap = getPermissionUtils().getPermItem().getPermItemsMap().get(tenantId);
        if (permItemsMap != null) {
            Map<String, String> entityItems = permItemsMap.get(source);
            if (entityItems != null) {
                String permItem = entityItems.get(permKey);
                if (permItem != null) {
                    // The stored value has the form entity@item@description. For example,
                    // E@P@Query with permKey K yields resource key E#K#P and description Query,
                    // then item P is checked on entity E.
                    String[] items = permItem.split("@");
                    // Values with fewer than three parts are skipped silently.
                    if (items.length >= 3) {
                        String descKey = items[0] + "#" + permKey + "#" + items[1];
                        String permItemDesc = ResManager.loadKDString(items[2], descKey, "epm-eb-common", new Object[0]);
                        doEBCheckPermission(items[0], items[1], permItemDesc);
                    }
                }
            }
        }
    }
    /**
     * 检查权限
     * @param modelId
     * @param userId
     * @param appId
     * @param source
     * @param permKey
     */
    default void checkPermission(Long modelId, Long userId, String appId,String source, String permKey) {


        // Same lookup as the two-argument version, but the model, user and app come from the
        // caller rather than from this plugin.
        String tenantId = RequestContext.get().getTenantId();
        Map<String, Map<String, String>> permItemsMap = getPermissionUtils().getPermItem().getPermItemsMap().get(tenantId);
        if (permItemsMap != null) {
            Map<String, String> entityItems = permItemsMap.get(source);
            if (entityItems != null) {
                String permItem = entityItems.get(permKey);
                if (permItem != null) {
                    String[] items = permItem.split("@");
                    if (items.length >= 3) {
                        String descKey = items[0] + "#" + permKey + "#" + items[1];
                        String permItemDesc = ResManager.loadKDString(items[2], descKey, "epm-eb-common", new Object[0]);
                        doEBCheckPermission(modelId,userId,appId,items[0], items[1], permItemDesc);
                    }
                }
            }
        }
    }

    /**
     * 检查权限
     * 
     * @param entityNumber
     * @param permItemId
     * @param permItemDesc
     */
    default void doEBCheckPermission(String entityNumber, String permItemId, String permItemDesc) {

        // 获取页面和权限项关系
        entityNumber = getEntityNumber(entityNumber);

        // Checks with this plugin's model, user and app, after mapping the configured entity once
        // more through its form config.
        doEBCheckPermission(getModelId(), getUserId(), getBizAppId(), entityNumber, permItemId, permItemDesc);
    }

    default  String getModelType(long dimObjId){
        // Looks the id up in epm_model and then in bcm_model and returns the reporttype of the
        // first hit. Finding neither throws the missing-model error.
        DynamicObject dynamicObject = QueryServiceHelper.queryOne(FORM_MODEL,
                "id,reporttype", new QFilter[] {new QFilter("id","=",dimObjId)});
        if (dynamicObject == null){
            dynamicObject = QueryServiceHelper.queryOne("bcm_model",
                    "id,reporttype", new QFilter[] {new QFilter("id","=",dimObjId)});
        }
        if (dynamicObject == null){
            throw new KDBizException(ResManager.loadKDString("体系不存在，请检查体系编码。", "EBPermission_4", "epm-eb-common",
                    new Object[0]));
        }
        return dynamicObject.getString("reporttype");
    }




    default void doEBCheckPermission(Long modelId, Long userId, String appId, String entityNumber, String permItemId,
            String permItemDesc) {
        if (isCheckModel()){
            if (modelId == null || modelId.longValue() == 0) {
                throw new KDBizException(
                        ResManager.loadKDString("请选择体系。", "EBPermission_0", "epm-eb-common", new Object[0]));
            }
        }
        // Nulls become 0 and an empty app id only after the model check, so with isCheckModel
        // false a missing model is checked as model 0.
        if (modelId == null) {
            modelId = 0L;
        }
        if (userId == null) {
            userId = 0L;
        }
        if (appId == null) {
            appId = "";
        }
        AppInfo app = AppMetadataCache.getAppInfo(appId);
        if (app == null) {
            throw new KDBizException(
                    ResManager.loadResFormat("暂无“%1”的应用操作权限。", "EBPermission_2", "epm-eb-common", new Object[] {appId}));
        }
        // The platform answers 0 for denied, and any other value lets the call return normally.
        int permResult = checkItemPermission(userId, modelId, app.getId(), entityNumber, permItemId);

        if (permResult == 0 ) {
            //无权限时校验用户是否拥有体系根权限
            if (isCheckModel()&& isUserHasRootPermByModel(userId,modelId)){
                return;
            }
            loggerv.error("EBPermission#doEBCheckPermission appId={},entityNumber={}", appId, entityNumber);
            // The message names the entity's display name when metadata exists, otherwise only the
            // permission description.
            MainEntityType met = EntityMetadataCache.getDataEntityType(entityNumber);
            if (met != null) {
                throw new KDBizException(ResManager.loadResFormat("暂无“%1”的“%2”操作权限。", "EBPermission_1", "epm-eb-common",
                        new Object[] {met.getDisplayName(), permItemDesc}));
            } else {
                throw new KDBizException(
                        ResManager.loadResFormat("暂无“%1”的操作权限。", "EBPermission_5", "epm-eb-common", new Object[] {permItemDesc}));
            }
        }
    }

    /**
     * 自定义权限
     * 
     * @param userId 用户id
     * @param dimObjId 维度成员id
     * @param appId 应用id
     * @param permItemId 权限项id
     * @return
     */
    default int checkItemPermission(long userId, long dimObjId, String appId, String entityNumber, String permItemId) {
        // The model id is passed as the data object id of FORM_MODEL, so rights are granted per
        // model.
        return PermissionServiceHelper.checkPermission(userId, FORM_MODEL, dimObjId, appId, entityNumber, permItemId);
    }

    /**
     * 打开单据或页面后在这里统一检查查看权限
     * 
     * @param e
     */
    default void checkViewPermPreOpen(PreOpenFormEventArgs e) {
        if (!this.needCheckViewPerm()) {
            return;
        }
        // The source is cast without a check, so this assumes a FormShowParameter, and a
        // ListShowParameter when the form id is bos_list.
        FormShowParameter fs = (FormShowParameter)e.getSource();

        String parentFormId = fs.getParentFormId();
        if (rootForms.contains(parentFormId)) {
            // 从工作台打开时不校验
            return;
        }

        // Sets the platform right flag before checking, and a denial below is reported by
        // cancelling the event instead.
        fs.setHasRight(true);
        String appId = fs.getAppId();
        // The custom parameter must hold a Long or nothing, or else the cast throws. Overriding
        // getModelCustomKey changes which parameter is read.
        Long modelId = (Long)fs.getCustomParam(this.getModelCustomKey());
        // Opens from workflow apps are skipped by default. When a subclass enables them, the app
        // is derived from the model instead of the caller.
        if (wfApps.contains(appId)) {
            if (this.notCheckPermInWorkFlow()) {
                return;
            }
            appId = getRealAppId(modelId);
        } else {
            appId = getAppIdFromMsgCentral(appId, modelId);
        }
        // An empty app id from getAppIdFromMsgCentral falls back to getSpecAppId, which is bgm by
        // default.
        if (StringUtils.isEmpty(appId)) {
            appId = this.getSpecAppId();
        }
        String formId = fs.getFormId();
        if (formId.equals("bos_list")) {
            ListShowParameter source = (ListShowParameter)e.getSource();
            formId = source.getBillFormId();
        }

        /**
         * 查詢是否需要權限控制
         */
        String tenantId = RequestContext.get().getTenantId();
        Map<String, Map<String, String>> permItemsMap =
            SDKPermissionUtils.getInstance().getPermItem().getPermItemsMap().get(tenantId);

        // A tenant or form with no config rows opens without a view check.
        if (permItemsMap == null) {
            return;
        }
        Map<String, String> entityItems = permItemsMap.get(formId);
        if (entityItems == null) {
            return;
        }
        Long userId = getUserId();
        AppInfo app = AppMetadataCache.getAppInfo(appId);
        if (app == null) {
            e.setCancel(true);
            e.setCancelMessage(ResManager.loadResFormat("暂无“%1”的应用操作权限。", "EBPermission_2", "epm-eb-common",
                    new Object[] {appId}));
            return;
        }
        // A form opened without a model is checked against model 0.
        int permResult =
            checkItemPermission(userId, modelId == null ? 0L : modelId, app.getId(), formId, "47150e89000000ac");
        // A zero result cancels the open unless root permission on the model holds, in which case
        // the ignoreSpecialPermCheck hook receives the show parameters.
        if (permResult == 0) {
            //无权限时校验用户是否拥有体系根权限
            if (isCheckModel()&& isUserHasRootPermByModel(userId,modelId)){
                ignoreSpecialPermCheck(fs);
                return;
            }

            loggerv.error("EBPermission#checkViewPermPreOpen appId={},formId={}", appId, formId);
            // The description shown is the localized word for query, since this path checks
            // viewing rather than a configured button.
            String permItemDesc = ResManager.loadKDString("查询","EBPermission_6","epm-eb-common", new Object[0]);
            MainEntityType met = EntityMetadataCache.getDataEntityType(formId);
            String errMessage = null;
            if (met != null) {
                errMessage = ResManager.loadResFormat("暂无“%1”的“%2”操作权限。", "EBPermission_1", "epm-eb-common",
                        new Object[] {met.getDisplayName(), permItemDesc});
            } else {
                errMessage = ResManager.loadResFormat("暂无“%1”的操作权限。", "EBPermission_5", "epm-eb-common",
                        new Object[] {permItemDesc});
            }
            e.setCancel(true);
            e.setCancelMessage(errMessage);
        }

    }

    default boolean isUserHasRootPermByModel(long userId, Long modelId){
        Boolean isUserHasRootPermByModel;
        try {
            // Loading the helper by name means a missing class shows up only at run time, where it
            // is logged and rethrown as a generic business exception, like any error from the
            // call.
            Class<?> clz = Class.forName("kd.epm.eb.common.utils.ModelServiceHelper");
            isUserHasRootPermByModel = (Boolean) MethodUtils.invokeStaticMethod(clz, "isUserHasRootPermByModel",
                    new Object[]{userId, modelId});
        } catch (Throwable ex) {
            loggerv.error(ex);
            throw new KDBizException("reflect invoke error");
        }
        return isUserHasRootPermByModel;
    }




    /**
     * 检查用户是否是体系级的最高权限
     * @param userId
     * @param modelId
     */
    default boolean ifUserHasRootPermByModel(long userId, Long modelId){
        Boolean ifUserHasRootPermByModel = false ;
        try {
            Class<?> clz = Class.forName("kd.epm.eb.ebBusiness.serviceHelper.MemberPermHelper");
            // Same reflective pattern as isUserHasRootPermByModel, but through the member
            // permission helper and logging to log instead of loggerv.
            ifUserHasRootPermByModel = (Boolean) MethodUtils.invokeStaticMethod(clz, "ifUserHasRootPermByModel",
                    new Object[]{userId, modelId});
        } catch (Throwable ex) {
            log.error(ex);
            throw new KDBizException("reflect invoke error");
        }
        return ifUserHasRootPermByModel;
    }

    /**
     * 获取实际的应用id，默认返回传入的appId
     * @return
     */
    default String getAppIdFromMsgCentral(String appId, Long modelId) {
        // Hook for non-workflow opens, and the default keeps the show parameter's app id.
        return appId;
    }
    /**
     * 忽略特殊权限检查
     * @param formShowParameter
     *
     */
    default void ignoreSpecialPermCheck(FormShowParameter formShowParameter) {
    }
    /***
     * 根据模型获取相应的appId
     * @param modelId
     * @return
     */
    default String getRealAppId(Long modelId){
        //新预算体系使用eb应用，否则使用bgm
        Boolean isNewEbModel = false;
        try {
            Class<?> clz = Class.forName("kd.epm.eb.common.utils.NewEbAppUtil");
            isNewEbModel = (Boolean) MethodUtils.invokeStaticMethod(clz, "isNewEbModel", new Object[]{modelId});
        } catch (Throwable ex) {
            // If the reflective lookup fails, no default app applies, and the caller aborts with a
            // business exception.
            loggerv.error(ex);
            throw new KDBizException("reflect invoke error");
        }
        if(isNewEbModel){
            return "eb";
        }
        return "bgm";

    }
    default String getModelCustomKey(){
        // Name of the show-parameter entry read as the model id in checkViewPermPreOpen.
        return "model";
    }

    /**
     * 是否需要检查权限
     * @return
     */
    default Boolean needCheckViewPerm(){
        return true;
    };

    /**
     * 应用id为空时使用的默认应用id
     * @return
     */
    default String getSpecAppId(){
        return "bgm";
    }

    /**
     * 如果有特殊的实体，获取编码
     * @return
     */
    default String getBGRPSpecialEntity(){return null;};

    /**
     * 工作流是否检查权限
     * @return
     */
    default boolean notCheckPermInWorkFlow(){
        // Defaults to true, so workflow opens skip the view check unless a subclass overrides
        // this.
        return true;
    }

    Log loggerv = LogFactory.getLog(SDKPermission.class);

    /**
     * Forms whose child forms open without a view check, matched against the parent form id.
     */
    List<String> rootForms = Arrays.asList("bgm_apphome", "bgmd_apphome", "eb_apphome", "bd_apphome", "bgc_apphome", "bgrp_apphome", "ide_formdesigner");

    /**
     * 返回页面的实体标识，如果页面的实体标识与权限配置的实体标识一致则无需实现此方法
     *
     * @return
     */
    default String getEntityNumber(String entityId) {
        // Applied to both the view entity and the configured entity, so an override affects both
        // lookups.
        return FormMetadataCache.getFormConfig(entityId).getEntityTypeId();
    }

    /**
     * Apps whose opens are treated as workflow opens in checkViewPermPreOpen.
     */
    List<String> wfApps = Arrays.asList("wf", "bpm", "wftask","bec");



    /**
     * 返回元数据所在的应用id
     *
     * @return
     */
    default String getBizAppId4BGRP() {
        IFormView view = this.getView();
        if(view == null){
            // Without a view the app id is empty and the helper is not called.
            return "";
        }
        String bizAppId4BGRP = "";
        try {
            Class<?> clz = Class.forName("kd.epm.eb.common.utils.CommonServiceHelper");
            bizAppId4BGRP = (String) MethodUtils.invokeStaticMethod(clz, "getBizAppId4BGRP",
                new Object[]{view, getModelId()});
            return bizAppId4BGRP;
        } catch (Throwable ex) {
            log.error(ex);
            throw new KDBizException("reflect invoke error");
        }
    }

}
