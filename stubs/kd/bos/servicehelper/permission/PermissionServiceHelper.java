/*
 * Stand-in for the host platform's permission service: answers from the grants put in StandInStore
 * as rows of "perm_grant" (user, dimtype, dimid, app, entity, permitem).
 */
package kd.bos.servicehelper.permission;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.StandInStore;

public class PermissionServiceHelper {

    /**
     * 1 when a grant matches, 0 (denied) when none does.
     */
    public static int checkPermission(long userId, String dimType, long dimId, String appId, String entityNumber, String permItemId) {
        QFilter grant = new QFilter("user", "=", userId).and("dimtype", "=", dimType).and("dimid", "=", dimId)
                .and("app", "=", appId).and("entity", "=", entityNumber).and("permitem", "=", permItemId);
        return StandInStore.find("perm_grant", grant).isEmpty() ? 0 : 1;
    }
}
