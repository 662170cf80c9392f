/*
 * Exercises the "eb" BgControlService over StandInStore rows: eb_controlparam holds the flags,
 * eb_budget holds 100 per account, and bill_expense holds the documents. requestBudget occupies a
 * document's amount against its account, ControlResult.caseTo converts each answer, and
 * queryBalance reports what is left per account as JSON. setUp clears the store and seeds the
 * control row before each test, so balances never carry over.
 */
package kd.sdk.epm.eb.mservice.control;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.StandInStore;
import kd.sdk.epm.control.eums.ControlResultEnum;
import kd.sdk.epm.control.impl.model.ControlResult;
import kd.sdk.epm.platform.service.SDKServiceProvider;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BgControlServiceTest {

    /**
     * JUnit creates a new instance for each test by default, so this lookup runs once per test.
     */
    private final BgControlService service = SDKServiceProvider.getService(BgControlService.class, "eb");

    @BeforeEach
    void setUp() {
        StandInStore.clear();
        StandInStore.put("eb_controlparam", "entity", "bill_expense", "org", 5L, "control", true, "showbalance", true,
                "checkmemperm", false, "showbeyond", true);
    }

    /**
     * Seeds a budget of 100 for the account under model 1 and a bill of the given amount for org
     * 5, and returns the bill row.
     */
    private static DynamicObject bill(long id, String account, int amount) {
        StandInStore.put("eb_budget", "model", 1L, "account", account, "amount", 100);
        return StandInStore.put("bill_expense", "id", id, "account", account, "amount", amount, "org", 5L);
    }

    @Test
    void aRequestPassesWithinTheBudgetAndGoesBeyondIt() {
        // A1 has 100 and asks 60, so it passes. For B1, bill 1002 occupies 50 and leaves 50, so
        // bill 1003 asking 80 goes beyond. It gets code OVER_BUDGET and a warning showing the 50
        // that remained.
        bill(1001L, "A1", 60);
        DynamicObject second = bill(1002L, "B1", 50);
        StandInStore.put("bill_expense", "id", 1003L, "account", "B1", "amount", 80, "org", 5L);

        // requestBudget takes either an entity name with an id string, or the row itself as at the
        // next call.
        ControlResult passed = ControlResult.caseTo(service.requestBudget("bill_expense", "1001", "submit"));
        assertEquals(ControlResultEnum.PASS, passed.getResult());
        // A pass carries no code and an empty warning map.
        assertNull(passed.getCode());
        assertTrue(passed.getWarningResult().isEmpty());

        service.requestBudget(second, "submit");
        ControlResult beyond = ControlResult.caseTo(service.requestBudget("bill_expense", "1003", "submit"));
        assertEquals(ControlResultEnum.BEYOND, beyond.getResult());
        assertEquals("OVER_BUDGET", beyond.getCode());
        assertEquals(Collections.singletonMap("B1", new BigDecimal("50")), beyond.getWarningResult());
    }

    @Test
    void beyondTheBalanceASpecialRequestStillOccupies() {
        // C1 has 100 and the special request asks 150. It reports BEYOND with 100 available, yet
        // still occupies the amount, so the balance is 100 - 150 = -50.
        DynamicObject special = bill(1011L, "C1", 150);

        ControlResult beyond = ControlResult.caseTo(service.specialBudget(special, "submit"));

        assertEquals(ControlResultEnum.BEYOND, beyond.getResult());
        assertEquals("OVER_BUDGET", beyond.getCode());
        assertEquals(Collections.singletonMap("C1", new BigDecimal("100")), beyond.getWarningResult());
        assertEquals("{\"C1\":-50}", service.queryBalance(special));
    }

    @Test
    void anUpstreamOccupationIsFreedOnlyWhenTheNewDocumentOccupies() {
        // T1 has 100 and 1006 occupies 60, which leaves 40. requestBudget1 names 1006 as the
        // upstream document. Bill 1007 asks 150, over the 100 that freeing 60 would give, so it
        // goes beyond and 1006 keeps its hold at 40. Bill 1008 asks 90, which fits, so 1006 is
        // freed and the balance becomes 100 - 90 = 10.
        service.requestBudget(bill(1006L, "T1", 60), "submit");
        DynamicObject tooMuch = StandInStore.put("bill_expense", "id", 1007L, "account", "T1", "amount", 150, "org", 5L);
        DynamicObject within = StandInStore.put("bill_expense", "id", 1008L, "account", "T1", "amount", 90, "org", 5L);

        assertEquals(ControlResultEnum.BEYOND, ControlResult.caseTo(service.requestBudget1(tooMuch, "submit", "1006")).getResult());
        assertEquals("{\"T1\":40}", service.queryBalance("bill_expense", "1006"));
        assertEquals(ControlResultEnum.PASS, ControlResult.caseTo(service.requestBudget1(within, "submit", "1006")).getResult());
        assertEquals("{\"T1\":10}", service.queryBalance("bill_expense", "1006"));
    }

    /**
     * A host result whose number the SDK does not know.
     */
    public static class HeldResult {

        public enum Held {
            HELD;

            /**
             * "HELD" matches no ControlResultEnum. caseTo accepts this class anyway: the result
             * becomes null while the code and warnings are copied.
             */
            public String getNumber() {
                return name();
            }
        }

        public Held getResult() {
            return Held.HELD;
        }

        public String getCode() {
            return "HELD";
        }

        public Map<String, Object> getWarningResult() {
            return Collections.singletonMap("E1", 5);
        }
    }

    @Test
    void aResultNumberTheSdkDoesNotKnowGivesNoResult() {
        ControlResult unknown = ControlResult.caseTo(new HeldResult());

        assertNull(unknown.getResult());
        assertEquals("HELD", unknown.getCode());
        assertEquals(Collections.singletonMap("E1", 5), unknown.getWarningResult());
        // A null input converts to BEYOND with null warnings, not to a pass.
        ControlResult none = ControlResult.caseTo(null);
        assertEquals(ControlResultEnum.BEYOND, none.getResult());
        assertNull(none.getWarningResult());
    }

    @Test
    void flagsComeFromTheEntitysControlParameters() {
        // The flags for org 5 come from the row seeded in setUp.
        assertTrue(service.isControl("bill_expense", 5L));
        assertFalse(service.isShowCheckMemPermission("bill_expense", 5L));
        // The array follows control, showbalance, checkmemperm and showbeyond in that order. Org 6
        // has no row and gets four false values.
        assertArrayEquals(new boolean[] {true, true, false, true}, service.getControlParam("bill_expense", 5L));
        assertArrayEquals(new boolean[4], service.getControlParam("bill_expense", 6L));
    }

    @Test
    void aRollBackFreesWhatWasNotConfirmed() {
        // D1 occupies 60 and D2 occupies 30, and only 1022 is confirmed by requestSuccess. Rolling
        // back 1021 frees its 60, so D1 is back at 100. Rolling back 1022 keeps the confirmed 30,
        // leaving 70, until returnBudget with "unsubmit" frees it back to 100.
        bill(1021L, "D1", 60);
        bill(1022L, "D2", 30);
        Set<String> first = Collections.singleton("1021");
        service.requestBudget("bill_expense", "1021", "submit");
        service.requestBudget("bill_expense", "1022", "submit");
        service.requestSuccess("bill_expense", Collections.singleton("1022"));

        service.budgetRollBack("bill_expense", first);
        service.budgetRollBack("bill_expense", Collections.singleton("1022"), "request-1");

        assertEquals("{\"D1\":100}", service.queryBalance("bill_expense", "1021"));
        assertEquals("{\"D2\":70}", service.queryBalance("bill_expense", "1022"));
        service.returnBudget("bill_expense", "1022", "unsubmit");
        assertEquals("{\"D2\":100}", service.queryBalance("bill_expense", "1022"));
    }
}
