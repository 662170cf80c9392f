/*
 * Seeds dimension and member rows, then checks that queryByNums finds one model's members of a
 * named dimension by number, keyed by that number, and that it rejects an empty number set.
 */
package kd.sdk.epm.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.StandInStore;

import org.junit.jupiter.api.Test;

class MemberServiceHelperTest {

    @Test
    void queryByNumsReadsTheDimensionsMembersAndReportsAHostFailure() {
        StandInStore.clear();
        // Entity exists in model 1 (id 11) and model 2 (id 21), and E1 appears three times. Only
        // member 101 lies in model 1's Entity dimension, so the other rows show that both the
        // model and the dimension filter the result.
        StandInStore.put("epm_dimension", "id", 11L, "number", "Entity", "model", 1L);
        StandInStore.put("epm_dimension", "id", 12L, "number", "Account", "model", 1L);
        StandInStore.put("epm_dimension", "id", 21L, "number", "Entity", "model", 2L);
        StandInStore.put("epm_member", "id", 101L, "number", "E1", "name", "总部", "model", 1L, "dimension", 11L);
        StandInStore.put("epm_member", "id", 102L, "number", "E2", "name", "分部", "model", 1L, "dimension", 11L);
        StandInStore.put("epm_member", "id", 103L, "number", "E1", "name", "总部", "model", 2L, "dimension", 21L);
        StandInStore.put("epm_member", "id", 104L, "number", "E1", "name", "收入", "model", 1L, "dimension", 12L);

        // E3 has no row, so it is left out of the keys rather than mapped to null.
        Map<String, Map<String, Object>> members = MemberServiceHelper.queryByNums(1L, "Entity", null, new HashSet<>(Arrays.asList("E1", "E3")));

        assertEquals(Collections.singleton("E1"), members.keySet());
        assertEquals(101L, members.get("E1").get("id"));
        assertEquals("总部", members.get("E1").get("name"));
        // An empty set is refused the same way as a missing one, with the message "numbers is
        // null.".
        assertEquals("numbers is null.", assertThrows(KDBizException.class,
                () -> MemberServiceHelper.queryByNums(1L, "Entity", null, Collections.emptySet())).getMessage());
    }
}
