/* Stand-in for the host platform: finds an application by number among the "bos_app" rows (number, id) of StandInStore. */
package kd.bos.entity;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class AppMetadataCache {

    /**
     * Null for a blank or unknown application number.
     */
    public static AppInfo getAppInfo(String appNumber) {
        if (appNumber == null || appNumber.trim().isEmpty()) {
            return null;
        }
        DynamicObject app = QueryServiceHelper.queryOne("bos_app", "id", new QFilter("number", "=", appNumber).toArray());
        return app == null ? null : new AppInfo(app.getString("id"));
    }
}
