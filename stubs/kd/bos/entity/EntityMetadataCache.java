/* Stand-in for the host platform: finds an entity by number among the "bos_entity" rows (number, name) of StandInStore. */
package kd.bos.entity;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class EntityMetadataCache {

    /**
     * Null for an entity that has no row.
     */
    public static MainEntityType getDataEntityType(String entityNumber) {
        DynamicObject entity = QueryServiceHelper.queryOne("bos_entity", "name", new QFilter("number", "=", entityNumber).toArray());
        return entity == null ? null : new MainEntityType(entityNumber, entity.getString("name"));
    }
}
