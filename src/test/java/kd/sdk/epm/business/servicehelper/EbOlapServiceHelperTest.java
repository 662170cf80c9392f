/*
 * Checks what EbOlapServiceHelper.queryDataReByConn returns for the cube asked for and how its
 * failures reach the caller. The expected result maps the asked dimensions' members, joined with
 * |, to summed values. It is limited to the given cube and filter.
 */
package kd.sdk.epm.business.servicehelper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.exception.KDBizException;
import kd.bos.olap.dataSources.SelectCommandInfo;
import kd.bos.servicehelper.StandInStore;

import org.junit.jupiter.api.Test;

class EbOlapServiceHelperTest {

    @Test
    void queryReturnsWhatTheHostComputedAndPassesItsBusinessFailureOn() {
        StandInStore.clear();
        // Rows from cube BUDGET plus one from PLAN; only BUDGET's Sales rows may count.
        StandInStore.put("olap_data", "cube", "BUDGET", "Entity", "E1", "Account", "Sales", "Period", "M01", "value", "10.5");
        StandInStore.put("olap_data", "cube", "BUDGET", "Entity", "E1", "Account", "Sales", "Period", "M02", "value", "4.5");
        StandInStore.put("olap_data", "cube", "BUDGET", "Entity", "E2", "Account", "Sales", "Period", "M01", "value", "7");
        StandInStore.put("olap_data", "cube", "BUDGET", "Entity", "E1", "Account", "Cost", "Period", "M01", "value", "3");
        StandInStore.put("olap_data", "cube", "PLAN", "Entity", "E1", "Account", "Sales", "Period", "M01", "value", "99");
        SelectCommandInfo query = new SelectCommandInfo();
        query.addDimensions("Entity", "Account");
        query.addFilter("Account", "Sales");

        Map<String, Object> expected = new LinkedHashMap<>();
        // E1|Sales sums M01 and M02, 10.5 + 4.5 = 15.0, and the scale of 1 matters because
        // BigDecimal.equals compares scale. E2 has a single row, 7. The Cost row and the PLAN row
        // are left out.
        expected.put("E1|Sales", new BigDecimal("15.0"));
        expected.put("E2|Sales", new BigDecimal("7"));
        assertEquals(expected, EbOlapServiceHelper.queryDataReByConn(query, "BUDGET"));

        // A blank cube catalog is refused with a KDBizException that reaches the caller unwrapped.
        KDBizException refused = assertThrows(KDBizException.class, () -> EbOlapServiceHelper.queryDataReByConn(query, " "));
        assertEquals("cubecatalog is null.", refused.getMessage());
        // A null query fails inside the host with NullPointerException. That reaches the caller as
        // a RuntimeException wrapping an InvocationTargetException.
        RuntimeException failure = assertThrows(RuntimeException.class, () -> EbOlapServiceHelper.queryDataReByConn(null, "BUDGET"));
        Throwable cause = ((InvocationTargetException) failure.getCause()).getTargetException();
        assertEquals(NullPointerException.class, cause.getClass());
    }
}
