/*
 * Plugin contract whose BIZ_CASE_NUMBER is implicitly public static final; extAfterBtnBack has an
 * empty default body, so implementers override it only when they need behaviour.
 */
package kd.sdk.epm.emr.extplugin;

import java.util.List;

import kd.sdk.annotation.SdkPlugin;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.epm.emr.model.ReportRecordParameter;

/**
 * 报表打回操作扩展接口
 */
@SdkPlugin(name = "报表打回操作扩展接口")
@SdkPublic
public interface IAfterReportBtnBackExtPlugin {

    String BIZ_CASE_NUMBER = "EPM_EMR_AFTER_REPORT_BTN_BACK";

    default void extAfterBtnBack(List<ReportRecordParameter> list) {
    }
}
