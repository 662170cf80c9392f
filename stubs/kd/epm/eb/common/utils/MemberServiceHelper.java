/*
 * Stand-in for the host application's member helper, reached by class name: members are the
 * "epm_member" rows in StandInStore (id, number, name, model, dimension id), the dimension found
 * by number among the model's "epm_dimension" rows. The view is not told apart here.
 */
package kd.epm.eb.common.utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class MemberServiceHelper {

    public static Map<String, Map<String, Object>> queryByNums(Long modelId, String dimNumber, Long viewId, Set<String> numbers) {
        if (numbers == null || numbers.isEmpty()) {
            throw new KDBizException("numbers is null.");
        }
        DynamicObject dimension = QueryServiceHelper.queryOne("epm_dimension", "id",
                new QFilter("model", "=", modelId).and("number", "=", dimNumber).toArray());
        QFilter filter = new QFilter("model", "=", modelId).and("dimension", "=", dimension == null ? null : dimension.get("id"))
                .and("number", "in", numbers);
        Map<String, Map<String, Object>> members = new LinkedHashMap<>();
        for (DynamicObject row : QueryServiceHelper.query("epm_member", "id,number,name", filter.toArray())) {
            Map<String, Object> member = new HashMap<>();
            member.put("id", row.getLong("id"));
            member.put("number", row.getString("number"));
            member.put("name", row.getString("name"));
            members.put(row.getString("number"), member);
        }
        return members;
    }
}
