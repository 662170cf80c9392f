/* Stand-in for the host platform: a row picked in a list selector; the SDK names its class as the F8 return type. */
package kd.bos.entity.datamodel;

public class ListSelectedRow {
}
