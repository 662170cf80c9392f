/* Stand-in for the host application's common helper, reached by class name: a model's app is the "app" of its "epm_model" row in StandInStore. */
package kd.epm.eb.common.utils;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.IFormView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class CommonServiceHelper {

    /**
     * "" when the model has no row or no app.
     */
    public static String getBizAppId4BGRP(IFormView view, Long modelId) {
        DynamicObject model = QueryServiceHelper.queryOne("epm_model", "app", new QFilter("id", "=", modelId).toArray());
        return model == null || model.getString("app") == null ? "" : model.getString("app");
    }
}
