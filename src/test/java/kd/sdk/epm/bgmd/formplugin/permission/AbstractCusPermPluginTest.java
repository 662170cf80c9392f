/*
 * Drives a caller's AbstractCusPermPlugin subclass through button, toolbar item, operation,
 * hyperlink and form-open events, against permission rules and grants put in StandInStore. It
 * checks which user passes or is refused, and the exact refusal text. Each test starts from an
 * empty store under a fresh tenant. Later tests cover rules kept per tenant, root permission on a
 * model, a model taken from the page cache, generic lists, and a check that waits while another
 * thread loads the rules.
 */
package kd.sdk.epm.bgmd.formplugin.permission;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.BeforeClickEvent;
import kd.bos.form.control.events.BeforeItemClickEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.HyperLinkClickEvent;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.operate.FormOperate;
import kd.bos.mvc.FormView;
import kd.bos.mvc.list.ListView;
import kd.bos.servicehelper.StandInStore;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AbstractCusPermPluginTest {

    /**
     * Numbers the tenant ids so that each test gets an id no earlier test used. Rules are read
     * once per tenant and kept, so a reused id would bring back an earlier test's rules.
     */
    private static final AtomicInteger TENANTS = new AtomicInteger();

    /**
     * The user who is given both grants in setUp.
     */
    private static final long GRANTED = 100L;

    /**
     * A user with no grant, refused unless a test gives it root permission.
     */
    private static final long DENIED = 101L;

    /**
     * A plug-in as a caller writes one.
     */
    static class ReportPlugin extends AbstractCusPermPlugin {
    }

    /**
     * The epm_model row with id 1, put into the form's model field so that grants are checked
     * against model 1.
     */
    private DynamicObject model;

    @BeforeEach
    void setUp() {
        StandInStore.clear();
        // A fresh tenant keeps rules kept for an earlier tenant out of this test.
        RequestContext.get().setTenantId("tenant-" + TENANTS.incrementAndGet());
        // Grants name the app by the id app-eb, while rules name it by the number eb; this row
        // links the two.
        StandInStore.put("bos_app", "number", "eb", "id", "app-eb");
        // The form name 报表 is what refusal messages quote, as in 暂无“报表”的“保存”操作权限。
        StandInStore.put("bos_entity", "number", "eb_report", "name", "报表");
        model = StandInStore.put("epm_model", "id", 1L, "number", "M1", "app", "eb");
        // btnsave and save share p-save, so a button click and a save operation are checked alike.
        // tbaudit maps to p-audit, which no user is granted.
        rule("btnsave", "p-save", "保存");
        rule("save", "p-save", "保存");
        rule("tbaudit", "p-audit", "审核");
        // Both grants go to GRANTED on model 1 for the form eb_report.
        grant("p-save");
        grant("47150e89000000ac");
    }

    private static void rule(String button, String permItem, String desc) {
        StandInStore.put("epm_perm_config", "formid", "eb_report", "button", button, "permsubject", "eb_report",
                "permitem", permItem, "itemdesc", desc, "appnum", "eb");
    }

    private static void grant(String permItem) {
        StandInStore.put("perm_grant", "user", GRANTED, "dimtype", "epm_model", "dimid", 1L, "app", "app-eb",
                "entity", "eb_report", "permitem", permItem);
    }

    /**
     * Sets the current user before the plug-in is built. With withModel false the model field
     * stays empty, so the model must come from somewhere else or the click is refused.
     */
    private ReportPlugin plugin(long userId, FormView view, boolean withModel) {
        RequestContext.get().setCurrUserId(userId);
        if (withModel) {
            view.getModel().setValue("model", model);
        }
        ReportPlugin plugin = new ReportPlugin();
        plugin.setView(view);
        return plugin;
    }

    /**
     * Runs only the before-click hook, which refuses by throwing KDBizException.
     */
    private static void click(ReportPlugin plugin, String key) {
        plugin.beforeClick(new BeforeClickEvent(new Control(key)));
    }

    @Test
    void buttonPassesWithAGrantAndIsRefusedWithout() {
        assertDoesNotThrow(() -> click(plugin(GRANTED, new FormView("eb_report"), true), "btnsave"));

        KDBizException refused = assertThrows(KDBizException.class,
                () -> click(plugin(DENIED, new FormView("eb_report"), true), "btnsave"));
        assertEquals("暂无“报表”的“保存”操作权限。", refused.getMessage());
        // btnclose has no rule, so even a user without grants passes.
        assertDoesNotThrow(() -> click(plugin(DENIED, new FormView("eb_report"), true), "btnclose"));
    }

    @Test
    void itemClickAndOperationCheckTheItemKeyAndTheOperationType() {
        ReportPlugin plugin = plugin(GRANTED, new FormView("eb_report"), true);

        KDBizException refused = assertThrows(KDBizException.class,
                () -> plugin.beforeItemClick(new BeforeItemClickEvent(new Control("toolbar"), "tbaudit")));
        assertEquals("暂无“报表”的“审核”操作权限。", refused.getMessage());
        // The operation type save matches its own rule, which shares p-save with btnsave.
        assertDoesNotThrow(() -> plugin.beforeDoOperation(new BeforeDoOperationEventArgs(new FormOperate("save"))));
        refused = assertThrows(KDBizException.class, () -> plugin(DENIED, new FormView("eb_report"), true)
                .beforeDoOperation(new BeforeDoOperationEventArgs(new FormOperate("save"))));
        assertEquals("暂无“报表”的“保存”操作权限。", refused.getMessage());
    }

    @Test
    void aModelIsRequiredFromTheFieldOrThePageCache() {
        // Without a model, even the granted user is refused.
        KDBizException refused = assertThrows(KDBizException.class,
                () -> click(plugin(GRANTED, new FormView("eb_report"), false), "btnsave"));
        assertEquals("请选择体系。", refused.getMessage());

        FormView cached = new FormView("eb_report");
        // A model id stored as text under the page-cache key model stands in for the empty field.
        cached.getPageCache().put("model", "1");
        assertDoesNotThrow(() -> click(plugin(GRANTED, cached, false), "btnsave"));
    }

    @Test
    void rootPermissionOnTheModelPassesADenial() {
        // A root-permission row for DENIED on model 1 lets that user through both the button and
        // the hyperlink without any grant.
        StandInStore.put("epm_rootperm", "model", 1L, "user", DENIED);

        assertDoesNotThrow(() -> click(plugin(DENIED, new FormView("eb_report"), true), "btnsave"));
        assertDoesNotThrow(() -> plugin(DENIED, new FormView("eb_report"), true).hyperLinkClick(new HyperLinkClickEvent(this)));
    }

    @Test
    void hyperlinkIsRefusedWithoutPermission() {
        KDBizException refused = assertThrows(KDBizException.class,
                () -> plugin(DENIED, new FormView("eb_report"), true).hyperLinkClick(new HyperLinkClickEvent(this)));
        // The hyperlink refusal uses a fixed message that names neither the form nor the item.
        assertEquals("你没有此操作权限。", refused.getMessage());
    }

    /**
     * Opens with model 1.
     */
    private static PreOpenFormEventArgs open(String formId, String parentFormId) {
        return open(formId, parentFormId, 1L);
    }

    private static PreOpenFormEventArgs open(String formId, String parentFormId, Long model) {
        FormShowParameter show = new FormShowParameter();
        show.setFormId(formId);
        show.setParentFormId(parentFormId);
        show.setAppId("eb");
        show.setCustomParam("model", model);
        PreOpenFormEventArgs args = new PreOpenFormEventArgs(show);
        // Calls preOpenForm on a plug-in that has no view. Form, parent, app and model all come
        // from the show parameter, and a refusal cancels the open rather than throwing.
        new ReportPlugin().preOpenForm(args);
        return args;
    }

    @Test
    void preOpenFormCancelsADeniedFormWithItsMessage() {
        RequestContext.get().setCurrUserId(DENIED);
        PreOpenFormEventArgs denied = open("eb_report", "eb_menu");
        assertTrue(denied.isCancel());
        // Opening is checked as the item 查询. A null model also cancels.
        assertEquals("暂无“报表”的“查询”操作权限。", denied.getCancelMessage());
        assertTrue(open("eb_report", "eb_menu", null).isCancel());

        // The open is not cancelled, even for DENIED, when it comes from eb_apphome or targets a
        // form that has no rules.
        assertFalse(open("eb_report", "eb_apphome").isCancel());
        assertFalse(open("eb_other", "eb_menu").isCancel());
        RequestContext.get().setCurrUserId(GRANTED);
        assertFalse(open("eb_report", "eb_menu").isCancel());
    }

    @Test
    void eachTenantReadsItsOwnRulesOnce() {
        // DENIED is refused under the first tenant, which reads its rules here.
        ReportPlugin plugin = plugin(DENIED, new FormView("eb_report"), true);
        assertThrows(KDBizException.class, () -> click(plugin, "btnsave"));
        String first = RequestContext.get().getTenantId();

        // Removes every rule and grant but keeps the app and the model.
        StandInStore.clear();
        StandInStore.put("bos_app", "number", "eb", "id", "app-eb");
        StandInStore.put("epm_model", "id", 1L, "app", "eb");
        RequestContext.get().setTenantId(first + "-b");
        // Tenant -b finds no rules, so nothing is checked and DENIED passes.
        assertDoesNotThrow(() -> click(plugin, "btnsave"));

        RequestContext.get().setTenantId(first);
        // The first tenant still refuses although its rules are gone from the store, so its rules
        // were read once and kept.
        assertThrows(KDBizException.class, () -> click(plugin, "btnsave"));
    }

    @Test
    void eachPermItemIsListedOnceWhateverTheTenants() {
        // getPermItem returns the utility itself, so the calls chain. Reading again under a second
        // tenant comes next.
        SDKPermissionUtils utils = SDKPermissionUtils.getInstance().getPermItem();
        RequestContext.get().setTenantId(RequestContext.get().getTenantId() + "-b");
        utils.getPermItem();

        // Two rules name p-save, yet the list for app eb and form eb_report holds it once, and
        // reading under a second tenant added no copies.
        assertEquals(Arrays.asList("p-save", "p-audit"), utils.getFuncPermItems().get("eb").get("eb_report"));
    }

    @Test
    void aCheckWaitsForTheRulesAnotherRequestIsLoading() throws Exception {
        // loading is released once the first request is reading the rules; loaded lets that read
        // finish.
        CountDownLatch loading = new CountDownLatch(1);
        CountDownLatch loaded = new CountDownLatch(1);
        // toString blocks until loaded is released, which stalls the rule load at the moment the
        // loader turns the form id into text.
        Object slowFormId = new Object() {
            @Override
            public String toString() {
                loading.countDown();
                assertDoesNotThrow(() -> loaded.await());
                return "eb_report";
            }
        };
        // Replaces all rules with a single rule whose form id is the slow object.
        StandInStore.remove("epm_perm_config");
        StandInStore.put("epm_perm_config", "formid", slowFormId, "button", "btnsave", "permsubject", "eb_report",
                "permitem", "p-save", "itemdesc", "保存", "appnum", "eb");
        String tenantId = RequestContext.get().getTenantId();
        ExecutorService requests = Executors.newFixedThreadPool(2);
        // The first request starts loading this tenant's rules and blocks inside toString.
        requests.submit(() -> {
            RequestContext.get().setTenantId(tenantId);
            return SDKPermissionUtils.getInstance().getPermItem();
        });
        loading.await();
        // The second request's check must wait for that load rather than run on half-read rules or
        // none.
        Future<?> click = requests.submit(() -> {
            RequestContext.get().setTenantId(tenantId);
            click(plugin(DENIED, new FormView("eb_report"), true), "btnsave");
            return null;
        });
        try {
            // The check is still blocked after 200 ms while the load is held.
            assertThrows(TimeoutException.class, () -> click.get(200, TimeUnit.MILLISECONDS));
        } finally {
            loaded.countDown();
            requests.shutdown();
        }
        // Once the load finishes, the waiting check sees the btnsave rule and refuses DENIED.
        assertTrue(assertThrows(ExecutionException.class, click::get).getCause() instanceof KDBizException);
    }

    @Test
    void aGenericListIsCheckedUnderItsBillForm() {
        // A bos_list ListView for the bill form eb_report is checked under eb_report's rules, so
        // DENIED is refused and GRANTED passes.
        assertThrows(KDBizException.class, () -> click(plugin(DENIED, new ListView("bos_list", "eb_report"), true), "btnsave"));
        assertDoesNotThrow(() -> click(plugin(GRANTED, new ListView("bos_list", "eb_report"), true), "btnsave"));
    }
}
