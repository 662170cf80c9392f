/*
 * Obtains EB services from SDKServiceProvider by interface and app code, then checks that saved
 * dataset rows can be queried back, that an added member appears under its parent, and that a
 * property value can be added once and then only updated. An app or version with no registration
 * gives null.
 */
package kd.sdk.epm.eb.mservice;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.StandInStore;
import kd.sdk.epm.eb.mservice.control.BgControlService;
import kd.sdk.epm.eb.mservice.data.ShrekService;
import kd.sdk.epm.eb.mservice.member.MemberService;
import kd.sdk.epm.eb.mservice.property.PropertyValueService;
import kd.sdk.epm.platform.service.SDKServiceProvider;

import org.junit.jupiter.api.Test;

class EbOpenServicesTest {

    /**
     * Pairs alternating names and values into a map, so it expects an even number of arguments
     * with a String at each even index.
     */
    private static Map<String, Object> map(Object... namesAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    @Test
    void datasetDataSavedCanBeQueried() {
        ShrekService shrek = SDKServiceProvider.getService(ShrekService.class, "eb");
        shrek.saveData(map("modelId", "1", "dataSetId", "41", "period", "M01", "ruleid", "r1", "orgid", "E1", "amount", 10));
        shrek.saveData(map("modelId", "1", "dataSetId", "41", "period", "M02", "ruleid", "r1", "orgid", "E1", "amount", 20));

        // Only the M01 row matches. Each row comes back as an array of org, period, measure name
        // and value.
        List<Object[]> rows = shrek.queryData(map("modelId", "1", "dataSetId", "41", "periodNumber", "M01"));

        assertEquals(1, rows.size());
        assertArrayEquals(new Object[] {"E1", "M01", "amount", 10}, rows.get(0));
        // Without dataSetId, the query matches nothing and returns an empty list rather than
        // failing.
        assertTrue(shrek.queryData(map("modelId", "1", "periodNumber", "M01")).isEmpty());
        // Saving without period is refused with "period is null.".
        assertEquals("period is null.", assertThrows(KDBizException.class,
                () -> shrek.saveData(map("modelId", "1", "dataSetId", "41", "ruleid", "r1"))).getMessage());
    }

    @Test
    void aMemberAddedCanBeQueried() {
        StandInStore.clear();
        MemberService members = SDKServiceProvider.getService(MemberService.class, "eb");

        // The first child added under parent E gets the number E_1.
        Map<String, Object> added = members.addNew(map("modelId", 1L, "newName", "华东", "parentNumber", "E", "dimType", 11L));

        assertEquals("E_1", added.get("number"));
        // Querying by the parent's number returns its children, here only the member just added,
        // with the same id.
        List<Map<String, Object>> children = members.query(map("modelId", 1L, "number", "E", "dimType", 11L));
        assertEquals(1, children.size());
        assertEquals("华东", children.get(0).get("name"));
        assertEquals(added.get("id"), children.get(0).get("id"));
    }

    @Test
    void aPropertyValueAddedCanBeUpdatedOnly() {
        StandInStore.clear();
        PropertyValueService values = SDKServiceProvider.getService(PropertyValueService.class, "eb");
        Map<String, Object> east = map("modelId", 1L, "propertyNumber", "region", "number", "east", "name", "东");

        String id = values.add(east);
        // The same map is edited and sent again. update returns the id that add gave.
        east.put("name", "东部");

        assertEquals(id, values.update(east));
        // A second add of the same number is refused. Updating a number that was never added fails
        // with a message naming it.
        assertThrows(KDBizException.class, () -> values.add(east));
        assertEquals("property value west does not exist.",
                assertThrows(KDBizException.class, () -> values.update(map("modelId", 1L, "propertyNumber", "region", "number", "west"))).getMessage());
    }

    @Test
    void anAppOrVersionWithNoRegistrationGivesNull() {
        // An unknown app code, or an unknown version for a known app, gives null rather than an
        // exception.
        assertNull(SDKServiceProvider.getService(BgControlService.class, "bgm"));
        assertNull(SDKServiceProvider.getService(BgControlService.class, "eb", "v2"));
    }
}
