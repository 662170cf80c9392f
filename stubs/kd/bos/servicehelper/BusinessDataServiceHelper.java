/*
 * Stand-in for the host platform: loads whole rows from StandInStore, references kept as
 * DynamicObjects. loadSingle fails for a row that is not there; the cached loads give null.
 */
package kd.bos.servicehelper;

import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {

    public static DynamicObject loadSingle(Object pk, String entityName, String selectProperties) {
        return loadSingle(entityName, selectProperties, new QFilter("id", "=", pk).toArray());
    }

    public static DynamicObject loadSingle(String entityName, String selectProperties, QFilter[] filters) {
        DynamicObject row = loadSingleFromCache(entityName, selectProperties, filters);
        if (row == null) {
            throw new KDBizException("no data of " + entityName + " for " + Arrays.toString(filters));
        }
        return row;
    }

    public static DynamicObject loadSingleFromCache(Object pk, String entityName, String selectProperties) {
        return loadSingleFromCache(entityName, selectProperties, new QFilter("id", "=", pk).toArray());
    }

    /**
     * Keeps the top-level property of each selected field, and always the id.
     */
    public static DynamicObject loadSingleFromCache(String entityName, String selectProperties, QFilter[] filters) {
        List<DynamicObject> rows = StandInStore.find(entityName, filters);
        if (rows.isEmpty()) {
            return null;
        }
        return StandInStore.select(rows.get(0), "id," + selectProperties.replaceAll("\\.[^,]*", ""));
    }
}
