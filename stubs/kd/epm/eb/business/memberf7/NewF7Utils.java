/*
 * Stand-in for the host application's member selector, reached by class name. It builds the
 * selector's MemberF7Parameter and opens it: on the event (BeforeF7SelectEvent.getFormShowParameter)
 * or on the view (FormView.getShownForm).
 */
package kd.epm.eb.business.memberf7;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.IFormView;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class NewF7Utils {

    /**
     * Opens the selector of the model's dimension with that number; an unknown dimension fails.
     */
    public static void openF7(BeforeF7SelectEvent evt, Long modelId, String dimensionNumber, Boolean isMultipleF7, String returnClassName) {
        DynamicObject dimension = QueryServiceHelper.queryOne("epm_dimension", "id",
                new QFilter("model", "=", modelId).and("number", "=", dimensionNumber).toArray());
        if (dimension == null) {
            throw new KDBizException("dimension " + dimensionNumber + " is not in model " + modelId);
        }
        MemberF7Parameter parameter = parameter(modelId, dimension.getLong("id"), isMultipleF7, returnClassName);
        openF7(evt, parameter);
    }

    public static MemberF7Parameter singleF7(Long modelId, Long dimensionId) {
        return parameter(modelId, dimensionId, false, null);
    }

    public static MemberF7Parameter multipleF8(Long modelId, DynamicObject dimension, String returnClassName) {
        return parameter(modelId, dimension.getLong("id"), true, returnClassName);
    }

    private static MemberF7Parameter parameter(Long modelId, Long dimensionId, boolean multiSelect, String returnClassName) {
        MemberF7Parameter parameter = new MemberF7Parameter();
        parameter.setFormId(multiSelect ? "epm_memberf8" : "epm_memberf7");
        parameter.setModelId(modelId);
        parameter.setDimensionId(dimensionId);
        parameter.setMultiSelect(multiSelect);
        parameter.setReturnClassName(returnClassName);
        return parameter;
    }

    public static void openF7(BeforeF7SelectEvent evt, MemberF7Parameter parameter) {
        evt.setFormShowParameter(parameter);
    }

    public static void openF7(BeforeF7SelectEvent evt, MemberF7Parameter parameter, CloseCallBack closeCallBack) {
        parameter.setCloseCallBack(closeCallBack);
        evt.setFormShowParameter(parameter);
    }

    public static void openF7(IFormView view, MemberF7Parameter parameter, CloseCallBack closeCallBack) {
        parameter.setCloseCallBack(closeCallBack);
        view.showForm(parameter);
    }

    public static void openF8(BeforeF7SelectEvent evt, MemberF7Parameter parameter) {
        openF7(evt, parameter);
    }

    public static void openF8(IFormView view, MemberF7Parameter parameter, CloseCallBack closeCallBack) {
        openF7(view, parameter, closeCallBack);
    }
}
