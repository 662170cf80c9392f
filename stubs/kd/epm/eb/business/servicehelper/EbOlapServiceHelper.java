/*
 * Stand-in for the host application's OLAP helper, reached by class name: sums the "value" of the
 * cube's "olap_data" rows in StandInStore (cube, a member number per dimension, value) that the
 * command keeps, by the members of the dimensions it returns joined with "|".
 */
package kd.epm.eb.business.servicehelper;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.olap.dataSources.SelectCommandInfo;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.StandInStore;

public class EbOlapServiceHelper {

    public static Map<String, Object> queryDataReByConn(SelectCommandInfo queryInfo, String cubecatalog) {
        if (cubecatalog == null || cubecatalog.trim().isEmpty()) {
            throw new KDBizException("cubecatalog is null.");
        }
        QFilter filter = new QFilter("cube", "=", cubecatalog);
        for (Map.Entry<String, List<String>> members : queryInfo.getFilters().entrySet()) {
            filter.and(members.getKey(), "in", members.getValue());
        }
        Map<String, Object> values = new LinkedHashMap<>();
        for (DynamicObject row : StandInStore.find("olap_data", filter)) {
            StringJoiner key = new StringJoiner("|");
            queryInfo.getDimensions().forEach(dimension -> key.add(row.getString(dimension)));
            values.merge(key.toString(), new BigDecimal(row.getString("value")), (a, b) -> ((BigDecimal) a).add((BigDecimal) b));
        }
        return values;
    }
}
