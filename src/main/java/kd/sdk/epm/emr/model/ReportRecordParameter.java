package kd.sdk.epm.emr.model;

import kd.sdk.epm.platform.model.ParameterBasic;

/**
 * 报表记录参数，报表按钮扩展点收到的列表元素
 */
public class ReportRecordParameter extends ParameterBasic {
}
