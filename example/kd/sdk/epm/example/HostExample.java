package kd.sdk.epm.example;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.BeforeClickEvent;
import kd.bos.mvc.FormView;
import kd.bos.servicehelper.StandInStore;
import kd.sdk.epm.bgmd.formplugin.permission.AbstractCusPermPlugin;
import kd.sdk.epm.bgmd.util.model.CubeUtils;
import kd.sdk.epm.bgmd.util.model.DimensionUtils;

/**
 * Plays the host's part: puts a model, a dimension, a permission rule and a grant into the
 * stand-in store, clicks a checked button as a granted and as another user, and looks the model
 * and dimension up.
 */
public class HostExample {

    /**
     * A form plug-in as a caller writes one: its buttons are checked against epm_perm_config.
     */
    static class ReportPlugin extends AbstractCusPermPlugin {
    }

    /**
     * Store rows come first: the grant ties user 100 to model 1 and item p-save on eb_report, so
     * user 100 passes btnsave and user 101, with no grant, is refused.
     */
    public static void main(String[] args) {
        RequestContext.get().setTenantId("demo");
        StandInStore.put("bos_app", "number", "eb", "id", "app-eb");
        DynamicObject model = StandInStore.put("epm_model", "id", 1L, "number", "BUDGET", "name", "预算体系", "app", "eb");
        StandInStore.put("epm_dimension", "id", 11L, "number", "Entity", "name", "组织", "model", 1L);
        StandInStore.put("epm_perm_config", "formid", "eb_report", "button", "btnsave", "permsubject", "eb_report",
                "permitem", "p-save", "itemdesc", "保存", "appnum", "eb");
        StandInStore.put("perm_grant", "user", 100L, "dimtype", "epm_model", "dimid", 1L, "app", "app-eb",
                "entity", "eb_report", "permitem", "p-save");

        FormView view = new FormView("eb_report");
        // The plug-in takes the model from this field. Without it the click is refused with a
        // request to choose a model.
        view.getModel().setValue("model", model);
        ReportPlugin plugin = new ReportPlugin();
        plugin.setView(view);
        BeforeClickEvent save = new BeforeClickEvent(new Control("btnsave"));

        // The current user is read at click time, so the same plug-in and event pass for one user
        // and fail for the next.
        RequestContext.get().setCurrUserId(100L);
        plugin.beforeClick(save);
        System.out.println("user 100 clicked btnsave: passed");
        RequestContext.get().setCurrUserId(101L);
        // A refusal comes as KDBizException. Any other exception still ends the run.
        try {
            plugin.beforeClick(save);
        } catch (KDBizException e) {
            System.out.println("user 101 clicked btnsave: refused: " + e.getMessage());
        }

        System.out.println("model: " + CubeUtils.getModel(1L, "id,number,name"));
        System.out.println("dimension: " + DimensionUtils.getDimension(1L, "Entity"));
    }
}
