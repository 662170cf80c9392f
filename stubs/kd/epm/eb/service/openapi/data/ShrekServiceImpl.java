/*
 * Stand-in for the host application's dataset data service, reached by class name with a new
 * instance each call, so what it keeps is static. saveData stores the values of its map (all but
 * the key parameters) under its key parameters; queryData reads back the values of the model and
 * dataset whose keys match what it is given; saveIncrementData keeps one value per cell.
 */
package kd.epm.eb.service.openapi.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.exception.KDBizException;

public class ShrekServiceImpl {

    private static final List<String> KEYS = Arrays.asList("modelId", "dataSetId", "isAuditTrace", "mergecomp", "period", "currency",
            "datatype", "changetype", "process", "orgview", "rate", "orgid", "adjustnumber", "ruleid");

    /**
     * Each query parameter with the key it selects.
     */
    private static final String[][] QUERY_KEYS = {{"entityNumber", "orgid"}, {"periodNumber", "period"}, {"dataNumber", "process"},
            {"currencyNum", "currency"}, {"changeNum", "changetype"}, {"adjustNum", "adjustnumber"}, {"ruleid", "ruleid"},
            {"isAuditTrace", "isAuditTrace"}};

    private static final Map<Map<String, Object>, Map<String, Object>> SAVED = new ConcurrentHashMap<>();

    private static final Map<Map<String, Object>, Object> CELLS = new ConcurrentHashMap<>();

    private static boolean blank(Object value) {
        return value == null || value.toString().trim().isEmpty();
    }

    private static void require(Map<String, Object> params, String... names) {
        for (String name : names) {
            if (blank(params.get(name))) {
                throw new KDBizException(name + " is null.");
            }
        }
    }

    private static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    /**
     * One row per value: orgid, period, field number, value. No model or dataset gives none.
     */
    public List<Object[]> queryData(Map<String, Object> params) {
        List<Object[]> rows = new ArrayList<>();
        if (blank(params.get("modelId")) || blank(params.get("dataSetId"))) {
            return rows;
        }
        SAVED.forEach((key, values) -> {
            boolean match = same(key.get("modelId"), params.get("modelId")) && same(key.get("dataSetId"), params.get("dataSetId"));
            for (String[] queryKey : QUERY_KEYS) {
                match &= blank(params.get(queryKey[0])) || same(params.get(queryKey[0]), key.get(queryKey[1]));
            }
            if (match) {
                values.forEach((field, value) -> rows.add(new Object[] {key.get("orgid"), key.get("period"), field, value}));
            }
        });
        return rows;
    }

    /**
     * A value saved again under the same keys replaces the earlier one.
     */
    public void saveData(Map<String, Object> param) {
        require(param, "modelId", "dataSetId", "period", "ruleid");
        Map<String, Object> key = new HashMap<>();
        Map<String, Object> values = new LinkedHashMap<>();
        param.forEach((name, value) -> (KEYS.contains(name) ? key : values).put(name, value));
        SAVED.merge(key, values, (saved, added) -> {
            saved.putAll(added);
            return saved;
        });
    }

    /**
     * The cell is every parameter but "value" and "IsForcedOverride"; a cell that has a value keeps
     * it unless IsForcedOverride is true.
     */
    public void saveIncrementData(Map<String, Object> params) {
        require(params, "EntityNumber", "PeriodNumber", "CurrencyNumber", "version");
        Map<String, Object> cell = new HashMap<>(params);
        cell.remove("value");
        cell.remove("IsForcedOverride");
        if (Boolean.parseBoolean(String.valueOf(params.get("IsForcedOverride")))) {
            CELLS.put(cell, params.get("value"));
        } else {
            CELLS.putIfAbsent(cell, params.get("value"));
        }
    }
}
