/*
 * Carries a show type and a set of org IDs, fixed by the constructor; the getters return the
 * stored references without copying.
 */
package kd.sdk.epm.cm.model.report;

import java.util.Set;

/**
 * 报表中心左侧树展示参数实体
 *
 */
public class ReportLeftTreeParam {

	String showType;
	Set<Long> orgId;

	public ReportLeftTreeParam(String showType, Set<Long> orgId) {
		this.showType = showType;
		this.orgId = orgId;
	}

	public String getShowType() {
		return showType;
	}

	public Set<Long> getOrgId() {
		return orgId;
	}
}
