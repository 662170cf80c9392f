/* Stand-in for the host platform: a form as a plug-in sees it. */
package kd.bos.form;

import kd.bos.entity.datamodel.IDataModel;

public interface IFormView {

    String getEntityId();

    IDataModel getModel();

    IPageCache getPageCache();

    void showForm(FormShowParameter parameter);
}
