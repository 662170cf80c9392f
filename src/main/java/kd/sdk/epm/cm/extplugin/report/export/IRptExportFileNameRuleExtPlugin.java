/*
 * Declares an export file-naming extension point whose two default hooks each return a new empty
 * map. It also holds string constants for map keys and for four file-style codes, "0" to "3".
 */
package kd.sdk.epm.cm.extplugin.report.export;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报表导出命名设置扩展点
 **/
public interface IRptExportFileNameRuleExtPlugin {
	public final static String BIZ_CASE_NUMBER = "EPM_CM_RPTEXPORT_FILERULE";
	public final static String FILESTYLE = "filestyle";
	public final static String NUMBER = "number";
	public final static String NAME = "name";
	public final static String FILESTYLE_REPORT = "0";
	public final static String FILESTYLE_ORG = "1";
	public final static String FILESTYLE_FYPERIOD = "2";
	public final static String FILESTYLE_JQ = "3";

	public final static String PARAM_ORG = "org";
	public final static String PARAM_TMP = "tmp";

	/**
	 * 报表导出命名设置扩展点
	 */
	default Map<String, List<Map<String, Object>>> getExportFileNameRule() {
		return new HashMap<>(16);
	}
	/**
	 * Takes a rule map and returns names keyed by string; the default never reads ruleMap, so even
	 * null is accepted.
	 */
	default Map<String, String> getExportNameRule(Map<String, Object> ruleMap) {
		return new HashMap<>(16);
	}
}
