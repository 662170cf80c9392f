/* Stand-in for the host platform: an OLAP select command. */
package kd.bos.olap.dataSources;

public class SelectCommandInfo {
}
