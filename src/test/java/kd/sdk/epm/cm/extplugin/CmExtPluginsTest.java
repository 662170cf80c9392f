/*
 * Checks that the default implementations of the consolidation extension points change nothing.
 * They return an empty name map and empty export-name rules, and they leave a context map
 * untouched. It also checks that an anonymous override's result is exactly what the extension
 * point gives.
 */
package kd.sdk.epm.cm.extplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;

import kd.sdk.epm.cm.extplugin.allinone.DefaultMergeControlServiceExtPlugin;
import kd.sdk.epm.cm.extplugin.report.IReportLeftTreeExtPlugin;
import kd.sdk.epm.cm.extplugin.report.ReportLeftTreeExtPluginDefImpl;
import kd.sdk.epm.cm.extplugin.report.export.RptExportFileNameRuleExtPluginDefImpl;
import kd.sdk.epm.cm.model.report.ReportLeftTreeParam;

import org.junit.jupiter.api.Test;

class CmExtPluginsTest {

    /**
     * Organisations 1 and 2 shown as org. The override below names each node showType-id, for
     * example org-1.
     */
    private final ReportLeftTreeParam orgs = new ReportLeftTreeParam("org", new HashSet<>(Arrays.asList(1L, 2L)));

    @Test
    void defaultsChangeNothing() {
        assertTrue(new ReportLeftTreeExtPluginDefImpl().extAfterTreeNodeSetName(orgs).isEmpty());
        assertTrue(new RptExportFileNameRuleExtPluginDefImpl().getExportFileNameRule().isEmpty());
        assertTrue(new RptExportFileNameRuleExtPluginDefImpl().getExportNameRule(Collections.singletonMap("org", "E1")).isEmpty());
        // A TreeMap copy is writable, so an unchanged map shows the default plug-in made no change
        // rather than failing to make one.
        Map<String, Object> context = new TreeMap<>(Collections.singletonMap("title", "合并"));
        new DefaultMergeControlServiceExtPlugin().extTaskReminderSendMessage(context);
        assertEquals(Collections.singletonMap("title", "合并"), context);
    }

    @Test
    void anOverrideIsWhatTheExtensionPointGives() {
        IReportLeftTreeExtPlugin plugin = new IReportLeftTreeExtPlugin() {
            @Override
            public Map<Long, String> extAfterTreeNodeSetName(ReportLeftTreeParam param) {
                // The assertions look each id up, so the TreeMap's ordering is not what is tested.
                Map<Long, String> names = new TreeMap<>();
                param.getOrgId().forEach(id -> names.put(id, param.getShowType() + "-" + id));
                return names;
            }
        };

        Map<Long, String> names = plugin.extAfterTreeNodeSetName(orgs);

        assertEquals("org-1", names.get(1L));
        assertEquals("org-2", names.get(2L));
    }
}
