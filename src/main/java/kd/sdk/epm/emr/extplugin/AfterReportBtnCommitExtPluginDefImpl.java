/*
 * Declares no members, so calling extAfterBtnCommit runs the interface's empty default body and
 * does nothing.
 */
package kd.sdk.epm.emr.extplugin;

public class AfterReportBtnCommitExtPluginDefImpl implements IAfterReportBtnCommitExtPlugin {
}
