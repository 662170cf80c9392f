/*
 * Stand-in for the host platform's database: one in-memory store of rows by entity name, which
 * QueryServiceHelper, BusinessDataServiceHelper and the other stand-ins answer from. The host's
 * part (a test, the example) puts the rows in.
 */
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class StandInStore {

    private static final Map<String, List<DynamicObject>> ROWS = new HashMap<>();

    /**
     * Puts a row of names and values, in pairs, into the entity and returns it.
     */
    public static synchronized DynamicObject put(String entity, Object... namesAndValues) {
        DynamicObject row = new DynamicObject(entity);
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            row.set((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        ROWS.computeIfAbsent(entity, k -> new ArrayList<>()).add(row);
        return row;
    }

    public static synchronized void clear() {
        ROWS.clear();
    }

    /**
     * Takes the entity's rows that pass every filter out of the store, and returns them.
     */
    public static synchronized List<DynamicObject> remove(String entity, QFilter... filters) {
        List<DynamicObject> removed = find(entity, filters);
        ROWS.getOrDefault(entity, new ArrayList<>()).removeAll(removed);
        return removed;
    }

    /**
     * A new id for the entity: one more than the highest it holds.
     */
    public static synchronized long nextId(String entity) {
        long max = 0L;
        for (DynamicObject row : find(entity)) {
            max = Math.max(max, row.getLong("id"));
        }
        return max + 1;
    }

    /**
     * The entity's rows that pass every filter, in the order they were put.
     */
    public static synchronized List<DynamicObject> find(String entity, QFilter... filters) {
        List<DynamicObject> found = new ArrayList<>();
        for (DynamicObject row : ROWS.getOrDefault(entity, new ArrayList<>())) {
            boolean passes = true;
            for (int i = 0; filters != null && i < filters.length && passes; i++) {
                passes = filters[i] == null || filters[i].test(row);
            }
            if (passes) {
                found.add(row);
            }
        }
        return found;
    }

    /**
     * A new row holding the selected fields of the given row, under the names that select them.
     */
    static DynamicObject select(DynamicObject row, String fields) {
        DynamicObject selected = new DynamicObject(row.getDataEntityType().getName());
        for (String field : fields.split(",")) {
            if (!field.trim().isEmpty()) {
                selected.set(field.trim(), row.get(field.trim()));
            }
        }
        return selected;
    }
}
