/*
 * Looks up multidimensional model records in entity epm_model: by id from the cache, by a list of
 * numbers, or as the set of models a user may access. The permitted set comes from a reflective
 * call to MemberPermHelper.getLimitedModelListByUser, and the matching rows are then queried by
 * id. A null fields argument selects MODEL_FIELDS in the id and permission lookups, while the
 * number lookup always uses MODEL_FIELDS.
 */
package kd.sdk.epm.bgmd.util.model;

import java.util.Arrays;
import java.util.Set;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.epm.bgmd.common.SdkClassUtils;
import kd.sdk.epm.bgmd.util.base.AbstractUtils;
import kd.sdk.epm.common.utils.CommonServiceHelper;

/**
 * 多维数据库工具类
 **/
@SdkPublic
public final class CubeUtils extends AbstractUtils {

    public static final Log log = LogFactory.getLog(CubeUtils.class);

    public static final String MODEL_ENTITY = "epm_model";

    public static final String MODEL_FIELDS = "id,name,number,shownumber,reportType,version,datasource,creator,level";

    /**
     * 获取用户有权限的多维数据库，用户编码为空或未找到时取当前用户
     */
    public static DynamicObjectCollection getModels(String fields, String userNumber) {
        // Zero marks "no user resolved": it stays 0 when userNumber is null or matches no bos_user
        // row, and in that case the current request user is used.
        long userId = 0;
        if (userNumber != null) {
            DynamicObject user = BusinessDataServiceHelper.loadSingleFromCache(
                    "bos_user", "id,number,name", new QFilter("number", "=", userNumber).toArray());
            if (user != null) {
                userId = user.getLong("id");
            }
        }
        if (userId == 0)
            userId = RequestContext.get().getCurrUserId();

        DynamicObjectCollection models = new DynamicObjectCollection();
        try {
            // The result is used only when it is a non-empty Set; any other value, including null,
            // yields an empty collection. The cast to Set<Long> is unchecked, so the elements are
            // taken to be Long model ids.
            Object value = SdkClassUtils.invokeStaticMethod("kd.epm.eb.model.permission.MemberPermHelper", "getLimitedModelListByUser", "bgmd", userId);
            if (value instanceof Set) {
                Set<Long> modelIds = (Set<Long>) value;
                if (!modelIds.isEmpty()) {
                    // Only null falls back to MODEL_FIELDS. An empty string is passed through
                    // unchanged.
                    String queryFields = fields != null ? fields : MODEL_FIELDS;
                    QFilter filter = new QFilter("id", "in", modelIds);
                    models = QueryServiceHelper.query(MODEL_ENTITY, queryFields, filter.toArray());
                }
            }

            return models;
        } catch (Exception ex) {
            log.error(CommonServiceHelper.getStackTraceStr(ex));
            throw new KDBizException(ex.getMessage());
        }
    }

    /**
     * 获取多维数据库
     *
     * @param modelId
     * @param fields
     * @return
     */
    public static DynamicObject getModel(Long modelId, String fields) {
        verifyModelId(modelId);
        String queryFields = fields != null ? fields : MODEL_FIELDS;
        return BusinessDataServiceHelper.loadSingleFromCache(modelId, MODEL_ENTITY, queryFields);
    }

    /**
     * 获取多维数据库
     *
     * @param modelNumbers
     * @return
     */
    public static DynamicObjectCollection getModel(String... modelNumbers) {
        // Unlike the id overload, no input is rejected here: a null or empty array returns an
        // empty collection.
        if (modelNumbers == null || modelNumbers.length == 0)
            return new DynamicObjectCollection();

        QFilter number = new QFilter("number", "in", Arrays.asList(modelNumbers));
        return QueryServiceHelper.query(MODEL_ENTITY, MODEL_FIELDS, number.toArray());
    }
}
