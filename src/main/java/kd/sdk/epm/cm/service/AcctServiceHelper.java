/*
 * Fetches the formula definition from AcctService through CmSdkSpiFactory, casting the result to
 * String.
 */
package kd.sdk.epm.cm.service;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class AcctServiceHelper {
	public static String getFormulaDef() {
		return (String) CmSdkSpiFactory.invokeBizService("AcctService","getFormulaDef");
	}
}
