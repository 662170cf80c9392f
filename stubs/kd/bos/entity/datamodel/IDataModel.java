/* Stand-in for the host platform: a form's field values. */
package kd.bos.entity.datamodel;

public interface IDataModel {

    Object getValue(String name);

    void setValue(String name, Object value);
}
