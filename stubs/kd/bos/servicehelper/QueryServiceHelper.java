/* Stand-in for the host platform: plain queries, answered from StandInStore as flat rows of the selected fields. */
package kd.bos.servicehelper;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters) {
        DynamicObjectCollection rows = new DynamicObjectCollection();
        for (DynamicObject row : StandInStore.find(entityName, filters)) {
            rows.add(StandInStore.select(row, selectFields));
        }
        return rows;
    }

    public static DynamicObject queryOne(String entityName, String selectFields, QFilter[] filters) {
        List<DynamicObject> rows = StandInStore.find(entityName, filters);
        return rows.isEmpty() ? null : StandInStore.select(rows.get(0), selectFields);
    }

    public static boolean exists(String entityName, QFilter[] filters) {
        return !StandInStore.find(entityName, filters).isEmpty();
    }

    public static boolean exists(String entityName, Object pk) {
        return exists(entityName, new QFilter("id", "=", pk).toArray());
    }
}
