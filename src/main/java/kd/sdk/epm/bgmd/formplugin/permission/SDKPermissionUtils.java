/*
 * Holds process-wide caches of the permission config rows, which getPermItem fills lazily per
 * tenant. One cache maps tenant, form id and button key to an entity@item@description string. The
 * other maps app number and entity to the distinct permission items. Both maps are static, so
 * every instance from getInstance shares them, and callers chain getInstance().getPermItem()
 * before reading.
 */
package kd.sdk.epm.bgmd.formplugin.permission;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.sdk.annotation.SdkPublic;

import org.apache.commons.lang3.StringUtils;

@SdkPublic
public class SDKPermissionUtils {

    public static SDKPermissionUtils getInstance(){
        // Returns a fresh object on each call, and that object carries no state of its own.
        return new SDKPermissionUtils();
    }


    private static final Map<String, Map<String, Map<String, String>>> permItemsMap = Collections.synchronizedMap(new HashMap<>());

    public Map<String, Map<String, Map<String, String>>> getPermItemsMap(){
        // The wrapper blocks writes to the outer map only, and the inner maps stay the ones built
        // in getPermItem.
        return Collections.unmodifiableMap(permItemsMap);
    }

    private static final Map<String, Map<String, List<String>>> funcPermItems = Collections.synchronizedMap(new HashMap<>());

    public Map<String, Map<String, List<String>>> getFuncPermItems(){
        return Collections.unmodifiableMap(funcPermItems);
    }

    public SDKPermissionUtils getPermItem(){
        String tenantId = RequestContext.get().getTenantId();
        // Config is read once per tenant, one load at a time. The tenant entry is put once its rules
        // are all in, even when no rows match, so an empty result also counts as loaded and is not
        // re-queried.
        synchronized (permItemsMap) {
            if(permItemsMap.get(tenantId) == null){
                String fields = "formid,button,permsubject,permitem,itemdesc,appnum,subfunc,func,appname";
                // No filter is applied, so every row the query returns feeds both caches.
                DynamicObjectCollection permList = QueryServiceHelper.query("epm_perm_config", fields, new QFilter[0]);

                Map<String, Map<String, String>> tenPermItemsMap = new HashMap<>(16);

                for (DynamicObject doc : permList) {
                    String source = doc.getString("formid");
                    String operation = doc.getString("button");
                    String entityNumber = doc.getString("permsubject");
                    String permItem = doc.getString("permitem");
                    String permItemDesc = doc.getString("itemdesc");
                    String appNum = doc.getString("appnum");
                    // Rows without a permission entity or item feed neither cache.
                    if (StringUtils.isEmpty(entityNumber) || StringUtils.isEmpty(permItem)) {
                        continue;
                    }
                    // The key map needs both form and button, and a later row with the same pair
                    // overwrites the earlier one. For example, form F, button B, entity E, item P
                    // and description D store F to B to E@P@D.
                    if (StringUtils.isNotEmpty(source) && StringUtils.isNotEmpty(operation)){
                        Map<String, String> entityItems = tenPermItemsMap.computeIfAbsent(source, k -> new HashMap<>(16));
                        entityItems.put(operation, getPermKey(entityNumber, permItem, permItemDesc));
                    }
                    // Keyed by app number, not tenant, and filled on each tenant's first load, so an
                    // item already listed is not added again.
                    Map<String, List<String>> entityPermMap = funcPermItems.computeIfAbsent(appNum,k->new ConcurrentHashMap<>());
                    List<String> permItems = entityPermMap.computeIfAbsent(entityNumber, k ->new CopyOnWriteArrayList<>() );
                    if (!permItems.contains(permItem)) {
                        permItems.add(permItem);
                    }
                }
                // Published after the loop, so readers of getPermItemsMap see only a complete
                // tenant map.
                permItemsMap.put(tenantId, tenPermItemsMap);
            }
        }

        return this;
    }
    private String getPermKey(String entityNumber, String permItem, String permItemDesc) {
        // Uses @ as the separator, which the checks in SDKPermission split on.
        return entityNumber + "@" + permItem + "@" + permItemDesc;
    }

}
