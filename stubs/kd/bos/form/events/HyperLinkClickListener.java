/* Stand-in for the host platform: listens for hyperlink clicks. */
package kd.bos.form.events;

public interface HyperLinkClickListener {

    void hyperLinkClick(HyperLinkClickEvent e);
}
