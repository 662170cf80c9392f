/*
 * Stand-in for the host platform: a form's entity, from the "bos_form" rows (number, entity) of
 * StandInStore; a form with no row is its own entity.
 */
package kd.bos.form;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class FormMetadataCache {

    public static FormConfig getFormConfig(String formId) {
        DynamicObject form = QueryServiceHelper.queryOne("bos_form", "entity", new QFilter("number", "=", formId).toArray());
        return new FormConfig(form == null ? formId : form.getString("entity"));
    }
}
