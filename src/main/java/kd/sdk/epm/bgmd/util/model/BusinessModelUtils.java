/*
 * Reads business-model records of entity eb_businessmodel: by model id and number, by the record's
 * own id, or all records under a model. It also maps a dataset to its business-model id. The
 * single-record lookups first test for existence and return null when no row matches, and only
 * then load the record; the list lookup queries directly.
 */
package kd.sdk.epm.bgmd.util.model;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.epm.bgmd.util.base.AbstractUtils;

/**
 * 业务模型工具类
 **/
@SdkPublic
public final class BusinessModelUtils extends AbstractUtils {

    public static final String BUSINESS_MODEL_ENTITY = "eb_businessmodel";

    public static final String BUSINESS_MODEL_FIELDS = "id,number,name";
    /**
     * Default column set for the single-record lookups; it adds the dimension and view columns of
     * the view entries. The list lookup defaults to BUSINESS_MODEL_FIELDS instead.
     */
    public static final String BUSINESS_MODEL_FIELDS_DIMS =
            "id,number,name,viewentry.dimension.id,viewentry.dimension.name,viewentry.dimension.number,viewentry.dimension.issysdimension,viewentry.view.id,viewentry.view.source";

    public static DynamicObject getBusModel(Long modelId, String busModelNumber, String fields) {
        verifyModelId(modelId);
        verifyBusModelNumber(busModelNumber);
        QFilter modelFil = new QFilter("model", "=", modelId);
        modelFil.and("number", "=", busModelNumber);

        // Null or blank fields fall back to BUSINESS_MODEL_FIELDS_DIMS; for example "  " trims to
        // length 0 and so uses the default.
        String bmFields = (fields != null && fields.trim().length() > 0) ? fields : BUSINESS_MODEL_FIELDS_DIMS;
        if (QueryServiceHelper.exists(BUSINESS_MODEL_ENTITY, modelFil.toArray())) {
            return BusinessDataServiceHelper.loadSingle(BUSINESS_MODEL_ENTITY, bmFields, modelFil.toArray());
        }
        return null;
    }

    public static DynamicObject getBusModel(Long busModelId, String fields) {
        verifyBusModelId(busModelId);
        String bmFields = (fields != null && fields.trim().length() > 0) ? fields : BUSINESS_MODEL_FIELDS_DIMS;
        // Unlike the overload above, no model filter is applied, so a business model with this id
        // matches whatever model it belongs to.
        if (QueryServiceHelper.exists(BUSINESS_MODEL_ENTITY, busModelId)) {
            return BusinessDataServiceHelper.loadSingle(busModelId, BUSINESS_MODEL_ENTITY, bmFields);
        }
        return null;
    }

    /**
     * 获取业务模型的基本信息
     *
     * @param modelId 模型ID
     * @param fields  获取字段，默认为"id,number,name"
     * @return dyns
     */
    public static DynamicObjectCollection getBusModels(Long modelId, String fields) {
        verifyModelId(modelId);
        QFilter modelFil = new QFilter("model", "=", modelId);
        String bmFields = (fields != null && fields.trim().length() > 0) ? fields : BUSINESS_MODEL_FIELDS;

        return QueryServiceHelper.query(BUSINESS_MODEL_ENTITY, bmFields, modelFil.toArray());
    }

    /**
     * 获取数据集对应的业务模型ID
     *
     * @param datasetId
     * @return
     */
    public static Long getBizModelByDataset(Long datasetId) {
        // Only the businessmodel field is requested, and a null dataset object yields a null id.
        DynamicObject datasetObj = DatasetUtils.getDataset(datasetId, "businessmodel");
        Long id = null;
        if (datasetObj != null) {
            id = datasetObj.getLong("businessmodel.id");
        }
        return id;
    }
}
