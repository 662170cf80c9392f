/*
 * Stand-in for the host application's model helper, reached by class name: a user has root
 * permission on a model when StandInStore holds an "epm_rootperm" row (model, user) for the pair.
 */
package kd.epm.eb.common.utils;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class ModelServiceHelper {

    public static Boolean isUserHasRootPermByModel(Long userId, Long modelId) {
        return QueryServiceHelper.exists("epm_rootperm", new QFilter("user", "=", userId).and("model", "=", modelId).toArray());
    }
}
