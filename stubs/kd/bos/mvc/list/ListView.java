/* Stand-in for the host platform: a list's view; a generic list entity shows the bill form it lists. */
package kd.bos.mvc.list;

import kd.bos.mvc.FormView;

public class ListView extends FormView {

    private final String billFormId;

    public ListView(String entityId, String billFormId) {
        super(entityId);
        this.billFormId = billFormId;
    }

    public String getBillFormId() {
        return billFormId;
    }
}
