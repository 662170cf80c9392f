/*
 * Checks that the default after-button plugins for back, commit and complete leave the cell list
 * untouched, and that an implementation receives the very list it is given.
 */
package kd.sdk.epm.emr.extplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.sdk.epm.emr.model.CellInfoParameter;
import kd.sdk.epm.emr.model.ReportRecordParameter;

import org.junit.jupiter.api.Test;

class ReportBtnExtPluginsTest {

    /**
     * Returns a mutable two-cell list whose first cell has biz model id 31, so any removal or
     * reset by a plugin would show in the size or the id.
     */
    private static List<ReportRecordParameter> cells() {
        CellInfoParameter cell = new CellInfoParameter();
        cell.setBizModelId(31L);
        return new ArrayList<>(Arrays.asList(cell, new CellInfoParameter()));
    }

    @Test
    void defaultsTakeTheCellsAndLeaveThemAlone() {
        List<ReportRecordParameter> cells = cells();

        new AfterReportBtnBackExtPluginDefImpl().extAfterBtnBack(cells);
        new AfterReportBtnCommitExtPluginDefImpl().extAfterBtnCommit(cells);
        new AfterReportBtnCompleteExtPluginDefImpl().extAfterBtnComplete(cells);

        assertEquals(2, cells.size());
        assertEquals(31L, ((CellInfoParameter) cells.get(0)).getBizModelId());
    }

    @Test
    void anImplementationSeesTheListItIsGiven() {
        List<List<ReportRecordParameter>> seen = new ArrayList<>();
        IAfterReportBtnCommitExtPlugin commit = new IAfterReportBtnCommitExtPlugin() {
            @Override
            public void extAfterBtnCommit(List<ReportRecordParameter> list) {
                seen.add(list);
            }
        };
        List<ReportRecordParameter> cells = cells();

        commit.extAfterBtnCommit(cells);

        // The plugin receives the caller's own list instance, not a copy.
        assertSame(cells, seen.get(0));
    }
}
