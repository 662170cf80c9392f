/*
 * Reads dimension records of entity epm_dimension within one model, either by number or by id, and
 * resolves a dimension number to its id. Every lookup also filters on the model id. All lookups go
 * through the cache-backed loadSingleFromCache, and each first validates the model id and the
 * dimension key.
 */
package kd.sdk.epm.bgmd.util.model;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.epm.bgmd.util.base.AbstractUtils;

@SdkPublic
public final class DimensionUtils extends AbstractUtils {

    public static final String DIMENSION_ENTITY = "epm_dimension";

    public static final String DIMENSION_FIELDS = "id,name,number,membermodel,shortnumber";

    /**
     * Delegates with null fields, so DIMENSION_FIELDS is used.
     */
    public static DynamicObject getDimension(Long modelId, String dimensionNumber) {
        return getDimension(modelId, dimensionNumber, null);
    }

    /**
     * 获取维度信息
     *
     * @param modelId 模型ID
     * @return 维度
     */
    public static DynamicObject getDimension(Long modelId, String dimensionNumber, String fields) {
        verifyModelId(modelId);
        verifyDimensionNumber(dimensionNumber);

        QFilter model = new QFilter("model", "=", modelId);
        QFilter number = new QFilter("number", "=", dimensionNumber);
        String dimFields = (fields != null && fields.trim().length() > 0) ? fields : DIMENSION_FIELDS;
        return BusinessDataServiceHelper.loadSingleFromCache(DIMENSION_ENTITY, dimFields, new QFilter[]{model, number});
    }

    /**
     * Because the id filter is combined with the model filter, a dimension id that belongs to
     * another model does not match. A bare null second argument does not compile, since both this
     * overload and the String overload accept it.
     */
    public static DynamicObject getDimension(Long modelId, Long dimensionId, String fields) {
        verifyModelId(modelId);
        verifyDimensionId(dimensionId);

        QFilter model = new QFilter("model", "=", modelId);
        QFilter dimension = new QFilter("id", "=", dimensionId);
        String dimFields = (fields != null && fields.trim().length() > 0) ? fields : DIMENSION_FIELDS;

        return BusinessDataServiceHelper.loadSingleFromCache(DIMENSION_ENTITY, dimFields, new QFilter[]{model, dimension});
    }

    /**
     * 获取维度ID,没有找到则返回null
     *
     * @param modelId         模型ID
     * @param dimensionNumber 维度编码
     * @return 维度ID
     */
    public static Long getDimensionId(Long modelId, String dimensionNumber) {
        verifyModelId(modelId);
        verifyDimensionNumber(dimensionNumber);

        QFilter model = new QFilter("model", "=", modelId);
        QFilter number = new QFilter("number", "=", dimensionNumber);
        // Only the id column is loaded; the method returns null when no record matches.
        DynamicObject dimension = BusinessDataServiceHelper.loadSingleFromCache(DIMENSION_ENTITY, "id", new QFilter[]{model, number});
        if (dimension != null) return dimension.getLong("id");
        return null;
    }

}
