/*
 * EpmServiceHelper.getService returns an implementation only for a mapped app and interface pair,
 * here emr with IMemberAddNewService and epdm with ISdkMainModelFieldService. Any other pair
 * throws "can not find service".
 */
package kd.sdk.epm.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collections;

import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.StandInStore;
import kd.sdk.epm.emr.service.member.IMemberAddNewService;
import kd.sdk.epm.epdm.service.ISdkMainModelFieldService;

import org.junit.jupiter.api.Test;

class EpmServiceHelperTest {

    @Test
    void aMappedServiceIsFoundAndRuns() {
        StandInStore.clear();
        StandInStore.put("epdm_mainmodelfield", "model", "BUDGET", "number", "amount");
        // One parameter serves both services. Its model number BUDGET matches the
        // epdm_mainmodelfield row seeded above, and its properties describe the member E9 to add.
        EpmParameter member = new EpmParameter();
        member.setModelNumber("BUDGET");
        member.setProperties("dimension", "Entity");
        member.setProperties("number", "E9");

        IMemberAddNewService adder = (IMemberAddNewService) EpmServiceHelper.getService("emr", IMemberAddNewService.class);
        // The data returned by execute is the new member's id, which must equal the id on the
        // epm_member row numbered E9.
        Object id = adder.execute(member).getData();

        assertEquals(id, QueryServiceHelper.queryOne("epm_member", "id", new QFilter("number", "=", "E9").toArray()).get("id"));
        ISdkMainModelFieldService fields = (ISdkMainModelFieldService) EpmServiceHelper.getService("epdm", ISdkMainModelFieldService.class);
        assertEquals(Collections.singletonList("amount"), fields.execute(member).getData());
    }

    @Test
    void anAppOrInterfaceThatIsNotMappedIsRefused() {
        // Swapping the apps fails in both directions, so the lookup depends on the pair and not on
        // the interface alone.
        assertEquals("can not find service",
                assertThrows(KDBizException.class, () -> EpmServiceHelper.getService("epdm", IMemberAddNewService.class)).getMessage());
        assertEquals("can not find service",
                assertThrows(KDBizException.class, () -> EpmServiceHelper.getService("emr", ISdkMainModelFieldService.class)).getMessage());
    }
}
