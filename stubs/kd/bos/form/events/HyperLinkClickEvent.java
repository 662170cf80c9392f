/* Stand-in for the host platform: fired when a hyperlink is clicked. */
package kd.bos.form.events;

import java.util.EventObject;

public class HyperLinkClickEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public HyperLinkClickEvent(Object source) {
        super(source);
    }
}
