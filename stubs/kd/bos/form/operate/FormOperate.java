/* Stand-in for the host platform: an operation on a form, known by its type. */
package kd.bos.form.operate;

public class FormOperate {

    private final String type;

    public FormOperate(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
