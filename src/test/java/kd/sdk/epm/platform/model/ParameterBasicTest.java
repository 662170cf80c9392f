/*
 * Round-trips a ParameterBasic through toJson and fromJson, free-form properties included. It also
 * reads the JSON of EmrRuleParameter and CellInfoParameter into plain maps with Jackson to check
 * field names and values.
 */
package kd.sdk.epm.platform.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;

import kd.sdk.epm.emr.model.CellInfoParameter;
import kd.sdk.epm.emr.model.EmrRuleParameter;
import kd.sdk.epm.emr.model.TraceInfo;

import org.junit.jupiter.api.Test;

class ParameterBasicTest {

    /**
     * Reads the JSON into an untyped map, so Jackson gives small whole numbers as Integer and
     * booleans as Boolean.
     */
    private static Map<?, ?> read(String json) throws Exception {
        return new ObjectMapper().readValue(json, Map.class);
    }

    @Test
    void aParameterGoesToJsonAndBackWithItsProperties() {
        ParameterBasic parameter = new ParameterBasic();
        parameter.setModelNumber("BUDGET");
        parameter.setFy("FY2026");
        parameter.setPeriod("M01");
        parameter.setProperties(ParameterBasic.P_MODEL, "M1");
        parameter.setProperties("rows", 3);

        ParameterBasic back = ParameterBasic.fromJson(parameter.toJson(), ParameterBasic.class);

        assertEquals("BUDGET", back.getModelNumber());
        assertEquals("FY2026", back.getFy());
        assertEquals("M01", back.getPeriod());
        assertEquals("M1", back.<String>getProperties(ParameterBasic.P_MODEL));
        // The property 3 still comes back as an Integer after the round trip, and a key never set
        // gives null.
        assertEquals(Integer.valueOf(3), back.<Integer>getProperties("rows"));
        assertNull(back.getProperties("none"));
    }

    @Test
    void reportParametersGoToJson() throws Exception {
        EmrRuleParameter rule = new EmrRuleParameter(1L, 2L, "R01", "check", Collections.singletonMap("org", 5L));
        Map<?, ?> ruleJson = read(rule.toJson());
        assertEquals("R01", ruleJson.get("ruleNumber"));
        assertEquals("3", ruleJson.get("triggerType"));
        // The JSON holds triggerType as the string "3". The 5L in the rule's map reads back as
        // Integer 5, because Jackson picks the smallest fitting type.
        assertEquals(Collections.singletonMap("org", 5), ruleJson.get("ruleExecParam"));

        TraceInfo trace = new TraceInfo();
        trace.setOpUser("zhang");
        trace.setOpDate(new Date(0L));
        CellInfoParameter cell = new CellInfoParameter();
        cell.setTraceInfo(trace);
        cell.setEffectCell(true);
        cell.addFieldValue("amount", 10);
        Map<?, ?> cellJson = read(cell.toJson());
        assertEquals("zhang", ((Map<?, ?>) cellJson.get("traceInfo")).get("opUser"));
        // The date is written as epoch milliseconds, so new Date(0L) appears as the number 0, not
        // as formatted text.
        assertEquals(0, ((Map<?, ?>) cellJson.get("traceInfo")).get("opDate"));
        assertEquals(true, cellJson.get("effectCell"));
        // addFieldValue fills the map that is written out under fieldValueMap.
        assertEquals(Collections.singletonMap("amount", 10), cellJson.get("fieldValueMap"));
    }
}
