package kd.sdk.epm.cm.extplugin.report;

/**
 * 报表中心左侧树处理扩展点实现默认类
 **/
public class ReportLeftTreeExtPluginDefImpl implements IReportLeftTreeExtPlugin{
}
