package kd.sdk.epm.cm.extplugin.report.export;

/**
 * 报表导出命名规则处理扩展点实现默认类
 **/
public class RptExportFileNameRuleExtPluginDefImpl implements IRptExportFileNameRuleExtPlugin{
}
