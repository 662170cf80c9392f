/*
 * Declares an extension point that maps Long IDs to tree-node names; by default it returns a new
 * empty map on each call.
 */
package kd.sdk.epm.cm.extplugin.report;

import java.util.HashMap;
import java.util.Map;

import kd.sdk.epm.cm.model.report.ReportLeftTreeParam;

/**
 * 报表中心左侧树扩展点
 *
 */
public interface IReportLeftTreeExtPlugin {

	String BIZ_CASE_NUMBER = "EPM_CM_REPORTTREE_SHOWTYPE";

	/**
	 * 报表中心左侧树展示名称
	 */
	default Map<Long,String> extAfterTreeNodeSetName(ReportLeftTreeParam reportLeftTreeParam) {
		return new HashMap<>(16);
	}
}
