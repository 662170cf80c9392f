/*
 * Stand-in for the host application's model permission helper, reached by class name: the models a
 * user may use are those of the "epm_modeluser" rows (model, user) in StandInStore. The app is not
 * told apart here.
 */
package kd.epm.eb.model.permission;

import java.util.LinkedHashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class MemberPermHelper {

    public static Set<Long> getLimitedModelListByUser(String app, Long userId) {
        Set<Long> modelIds = new LinkedHashSet<>();
        for (DynamicObject row : QueryServiceHelper.query("epm_modeluser", "model", new QFilter("user", "=", userId).toArray())) {
            modelIds.add(row.getLong("model"));
        }
        return modelIds;
    }
}
