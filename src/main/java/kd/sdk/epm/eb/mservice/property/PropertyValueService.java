/*
 * Declares add and update, each taking a parameter map and returning a String.
 */
package kd.sdk.epm.eb.mservice.property;

import java.util.Map;

public interface PropertyValueService {
    String add(Map<String, Object> entityParam);
    String update(Map<String, Object> entityParam);
}
