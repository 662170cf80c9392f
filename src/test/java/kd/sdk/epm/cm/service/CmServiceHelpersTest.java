/*
 * Checks that each CM service helper passes its call to a service and returns the answer in the
 * shape that helper promises: a formatted string, a map of the method name and its arguments, an
 * OperationResult, a logged row for a void call, or a KDBizException on failure. Two tests clear
 * StandInStore first, because they read or seed rows there and must see only their own.
 */
package kd.sdk.epm.cm.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.StandInStore;
import kd.sdk.epm.cm.util.CmSdkSpiFactory;

import org.junit.jupiter.api.Test;

class CmServiceHelpersTest {

    @Test
    void resultsOfEachShapeComeFromTheService() {
        // The string result puts the method name first and then both arguments, in order, inside
        // square brackets.
        assertEquals("cslCalculate[org=E1, period=M01]", CslServiceHelper.cslCalculate("org=E1", "period=M01"));

        // The map keys each argument by its position as a string. Key "0" holds the plain text,
        // and key "1" holds the JSON text already parsed into a map.
        Map<String, Object> data = OlapDataQueryServiceHelper.queryData("M1", "{\"cube\":\"BUDGET\"}");
        assertEquals("queryData", data.get("method"));
        assertEquals("M1", data.get("0"));
        assertEquals(Collections.singletonMap("cube", "BUDGET"), data.get("1"));

        // The ids under "ids" come back as the success pk ids. A map with no "ids" gives an
        // unsuccessful result rather than an exception.
        OperationResult backed = AdjustServiceHelper.backIntegrateAdjustEntry(Collections.singletonMap("ids", Arrays.asList(7L, 8L)));
        assertTrue(backed.isSuccess());
        assertEquals(Arrays.asList(7L, 8L), backed.getSuccessPkIds());
        assertFalse(AdjustServiceHelper.backIntegrateAdjustEntry(new HashMap<>()).isSuccess());
    }

    @Test
    void aVoidCallReachesTheService() {
        StandInStore.clear();

        // A void call can only be observed through the row it leaves in bcm_servicelog. Clearing
        // the store above makes that row the only writeLog entry, so the count is exactly 1.
        IntegrationServiceHelper.writeLog(Collections.singletonMap("scheme", "S1"));

        DynamicObjectCollection logged = QueryServiceHelper.query("bcm_servicelog", "method,args", new QFilter("method", "=", "writeLog").toArray());
        assertEquals(1, logged.size());
        // The "args" column holds the argument list, here a one-element list containing the passed
        // map.
        assertEquals(Collections.singletonList(Collections.singletonMap("scheme", "S1")), logged.get(0).get("args"));
    }

    @Test
    void oneRemoteNameIsTakenByArgumentCountOrType() {
        StandInStore.clear();
        // The four-string isAuditted matches this row field by field. Changing org alone to E2
        // finds no row and gives false.
        StandInStore.put("bcm_voucheraudit", "org", "E1", "book", "B1", "year", "2026", "period", "M01");

        assertTrue(ReportToVoucherServiceHelper.isAuditted("E1", "B1", "2026", "M01"));
        assertFalse(ReportToVoucherServiceHelper.isAuditted("E2", "B1", "2026", "M01"));
        Map<String, Object> asked = new HashMap<>();
        asked.put("org", "E1");
        asked.put("book", "B1");
        asked.put("year", "2026");
        asked.put("period", "M01");
        // The single-map overload of the same remote name returns a map with an "auditted" flag
        // instead of a bare boolean.
        assertEquals(true, ReportToVoucherServiceHelper.isAuditted(asked).get("auditted"));

        List<String> build = Collections.singletonList("mv");
        // The argument count picks the overload. The result has one entry per argument, keyed by
        // position, plus one more, so eight arguments give 9 entries and seven give 8. Key "4" is
        // the fifth argument: "tree" in one call, and the list printed as "[mv]" in the other,
        // since the values are strings.
        Map<String, String> eight = BCMToFSAMsServiceHelper.loadDimensionMembers(1L, 2L, "Entity", 3L, "tree", build, true, 4L);
        Map<String, String> seven = BCMToFSAMsServiceHelper.loadDimensionMembers(1L, 2L, "BcmEntity", "Entity", build, true, 4L);
        assertEquals(9, eight.size());
        assertEquals("tree", eight.get("4"));
        assertEquals(8, seven.size());
        assertEquals("[mv]", seven.get("4"));
    }

    @Test
    void failuresComeBackAsKDBizException() {
        // Both a non-JSON text and an empty text fail, and the message quotes the rejected text
        // after "not a JSON object: ".
        KDBizException thrown = assertThrows(KDBizException.class, () -> EntityMemberServiceHelper.batchCreateEntity("M1", "E1,E2"));
        assertTrue(thrown.getMessage().contains("not a JSON object: E1,E2"), thrown.getMessage());
        KDBizException empty = assertThrows(KDBizException.class, () -> EntityMemberServiceHelper.batchCreateEntity("M1", ""));
        assertTrue(empty.getMessage().contains("not a JSON object: "), empty.getMessage());

        // An unknown service name is not thrown as a NullPointerException. It comes back wrapped
        // in a KDBizException whose message names that exception.
        KDBizException unknown = assertThrows(KDBizException.class, () -> CmSdkSpiFactory.invokeBizService("NoSuchMsService", "run"));
        assertTrue(unknown.getMessage().contains("NullPointerException"), unknown.getMessage());
    }
}
