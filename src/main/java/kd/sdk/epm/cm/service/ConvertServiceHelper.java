/*
 * Passes one string to the convert method of ConvertService and returns the result cast to String.
 */
package kd.sdk.epm.cm.service;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class ConvertServiceHelper {

  public static String convert(String param) {
    return (String) CmSdkSpiFactory.invokeBizService("ConvertService", "convert", param);
  }

}
