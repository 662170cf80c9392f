/*
 * Declares no members, so calling extAfterBtnBack runs the interface's empty default body and does
 * nothing.
 */
package kd.sdk.epm.emr.extplugin;

public class AfterReportBtnBackExtPluginDefImpl implements IAfterReportBtnBackExtPlugin {
}
