/* Stand-in for the host platform: fired when a child form closes. */
package kd.bos.form.events;

import java.util.EventObject;

public class ClosedCallBackEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public ClosedCallBackEvent(Object source) {
        super(source);
    }
}
