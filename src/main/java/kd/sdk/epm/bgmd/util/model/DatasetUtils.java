/*
 * Looks up one eb_dataset row by id after validating the id. It checks that the row exists before
 * loading, so a missing dataset gives null.
 */
package kd.sdk.epm.bgmd.util.model;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.epm.bgmd.util.base.AbstractUtils;

/**
 * 数据集工具类
 **/
@SdkPublic
public final class DatasetUtils extends AbstractUtils {

    public static final String DATASET_ENTITY = "eb_dataset";

    public static final String DATASET_FIELDS = "id,number,name,businessmodel";

    /**
     * 获取数据集，没有找到则返回null
     *
     * @param datasetId 数据集ID
     * @param fields    获取字段，默认为"id,number,name,businessmodel"
     * @return 数据集
     */
    public static DynamicObject getDataset(Long datasetId, String fields) {
        verifyDatasetId(datasetId);
        // A null, empty or blank field list falls back to DATASET_FIELDS, so "  " loads
        // id,number,name,businessmodel.
        String dsFields = (fields != null && fields.trim().length() > 0) ? fields : DATASET_FIELDS;
        if (QueryServiceHelper.exists(DATASET_ENTITY, datasetId)) {
            return BusinessDataServiceHelper.loadSingle(datasetId, DATASET_ENTITY, dsFields);
        }
        return null;
    }
}
