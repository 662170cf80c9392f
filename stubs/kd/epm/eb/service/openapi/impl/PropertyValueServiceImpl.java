/*
 * Stand-in for the host application's property value service, reached by class name: property
 * values are the "epm_propertyvalue" rows of StandInStore (id, model, property, number, name),
 * given as modelId, propertyNumber, number and name. Both calls return the value's id.
 */
package kd.epm.eb.service.openapi.impl;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.StandInStore;

public class PropertyValueServiceImpl {

    private static final String ENTITY = "epm_propertyvalue";

    private static List<DynamicObject> find(Map<String, Object> param) {
        return StandInStore.find(ENTITY, new QFilter("model", "=", param.get("modelId"))
                .and("property", "=", param.get("propertyNumber")).and("number", "=", param.get("number")));
    }

    public String add(Map<String, Object> param) {
        if (!find(param).isEmpty()) {
            throw new KDBizException("property value " + param.get("number") + " exists.");
        }
        long id = StandInStore.nextId(ENTITY);
        StandInStore.put(ENTITY, "id", id, "model", param.get("modelId"), "property", param.get("propertyNumber"),
                "number", param.get("number"), "name", param.get("name"));
        return String.valueOf(id);
    }

    public String update(Map<String, Object> param) {
        List<DynamicObject> found = find(param);
        if (found.isEmpty()) {
            throw new KDBizException("property value " + param.get("number") + " does not exist.");
        }
        found.get(0).set("name", param.get("name"));
        return found.get(0).getString("id");
    }
}
