/* Stand-in for the host application, reached by class name: a model is a new budget model when its app is "eb". */
package kd.epm.eb.common.utils;

public class NewEbAppUtil {

    public static Boolean isNewEbModel(Long modelId) {
        return "eb".equals(CommonServiceHelper.getBizAppId4BGRP(null, modelId));
    }
}
