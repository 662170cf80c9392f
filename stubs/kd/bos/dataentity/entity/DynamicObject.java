/*
 * Stand-in for the host platform: one data row. Property names ignore case, and a dotted name such
 * as "businessmodel.id" reads through the referenced DynamicObject.
 */
package kd.bos.dataentity.entity;

import java.util.Map;
import java.util.TreeMap;

import kd.bos.entity.MainEntityType;

public class DynamicObject {

    private final String entityName;

    private final Map<String, Object> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public DynamicObject() {
        this(null);
    }

    public DynamicObject(String entityName) {
        this.entityName = entityName;
    }

    public MainEntityType getDataEntityType() {
        return new MainEntityType(entityName, entityName);
    }

    public Object get(String name) {
        if (values.containsKey(name)) {
            return values.get(name);
        }
        int dot = name.indexOf('.');
        if (dot > 0) {
            Object reference = values.get(name.substring(0, dot));
            if (reference instanceof DynamicObject) {
                return ((DynamicObject) reference).get(name.substring(dot + 1));
            }
        }
        return null;
    }

    public void set(String name, Object value) {
        values.put(name, value);
    }

    public String getString(String name) {
        Object value = get(name);
        return value == null ? null : value.toString();
    }

    /**
     * A reference gives its id; a missing value gives 0.
     */
    public long getLong(String name) {
        Object value = get(name);
        if (value instanceof DynamicObject) {
            value = ((DynamicObject) value).get("id");
        }
        if (value == null) {
            return 0L;
        }
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim());
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
