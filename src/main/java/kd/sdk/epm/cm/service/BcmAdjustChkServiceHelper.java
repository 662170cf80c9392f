/*
 * Runs doCheck on BcmAdjustChkService with a version ID and a list of IDs, returning the result
 * cast to String.
 */
package kd.sdk.epm.cm.service;

import java.util.List;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class BcmAdjustChkServiceHelper {

  public static String doCheck(Long versionId, List<Long> refresh) {
    return (String) CmSdkSpiFactory.invokeBizService("BcmAdjustChkService",
        "doCheck", versionId, refresh);
  }

}
