/*
 * Declares no members, so calling extAfterBtnComplete runs the interface's empty default body and
 * does nothing.
 */
package kd.sdk.epm.emr.extplugin;

public class AfterReportBtnCompleteExtPluginDefImpl implements IAfterReportBtnCompleteExtPlugin {
}
