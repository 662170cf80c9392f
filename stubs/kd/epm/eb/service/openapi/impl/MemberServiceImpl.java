/*
 * Stand-in for the host application's member service, reached by class name: members are the
 * "epm_member" rows of StandInStore (id, number, name, model, dimension id, parent number, seq,
 * status, property). A dataset must be an "eb_dataset" row; its members are those of the model,
 * whichever dimension they are on. Numbers and long numbers are separated by "," and "!".
 */
package kd.epm.eb.service.openapi.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.StandInStore;

public class MemberServiceImpl {

    private static final String ENTITY = "epm_member";

    private static QFilter dimension(Map<String, Object> params, String dimensionKey) {
        return new QFilter("model", "=", params.get("modelId")).and("dimension", "=", params.get(dimensionKey));
    }

    private static DynamicObject member(Map<String, Object> params, String dimensionKey) {
        List<DynamicObject> found = StandInStore.find(ENTITY, dimension(params, dimensionKey).and("number", "=", params.get("number")));
        if (found.isEmpty()) {
            throw new KDBizException("member " + params.get("number") + " does not exist.");
        }
        return found.get(0);
    }

    private static Map<String, Object> toMap(DynamicObject member) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String name : Arrays.asList("id", "number", "name", "parent", "status")) {
            map.put(name, member.get(name));
        }
        return map;
    }

    private static Map<String, Object> id(DynamicObject member) {
        return Collections.singletonMap("id", member.get("id"));
    }

    public List<Map<String, Object>> query(Map<String, Object> params) {
        List<Map<String, Object>> children = new ArrayList<>();
        StandInStore.find(ENTITY, dimension(params, "dimType").and("parent", "=", params.get("number"))).forEach(m -> children.add(toMap(m)));
        return children;
    }

    /**
     * The new member's number is its parent's followed by "_" and the first free sequence number.
     */
    public Map<String, Object> addNew(Map<String, Object> params) {
        Object parent = params.get("parentNumber");
        int seq = 1;
        while (QueryServiceHelper.exists(ENTITY, dimension(params, "dimType").and("number", "=", parent + "_" + seq).toArray())) {
            seq++;
        }
        long id = StandInStore.nextId(ENTITY);
        StandInStore.put(ENTITY, "id", id, "number", parent + "_" + seq, "name", params.get("newName"), "model", params.get("modelId"),
                "dimension", params.get("dimType"), "parent", parent, "seq", seq, "status", "enable");
        Map<String, Object> added = new LinkedHashMap<>();
        added.put("id", id);
        added.put("number", parent + "_" + seq);
        return added;
    }

    public Map<String, Object> update(Map<String, Object> params) {
        DynamicObject member = member(params, "dimId");
        for (String name : Arrays.asList("name", "status", "property", "codeRule")) {
            if (params.containsKey(name)) {
                member.set(name, params.get(name));
            }
        }
        return id(member);
    }

    /**
     * Deletes the member and those under it; more than countNum of them fails.
     */
    public Map<String, Object> delete(Map<String, Object> params) {
        List<DynamicObject> deleted = new ArrayList<>(Collections.singletonList(member(params, "dimId")));
        for (int i = 0; i < deleted.size(); i++) {
            deleted.addAll(StandInStore.find(ENTITY, dimension(params, "dimId").and("parent", "=", deleted.get(i).get("number"))));
        }
        Object countNum = params.get("countNum");
        if (countNum != null && deleted.size() > Integer.parseInt(countNum.toString())) {
            throw new KDBizException("more than " + countNum + " members to delete.");
        }
        deleted.forEach(member -> StandInStore.remove(ENTITY, new QFilter("id", "=", member.get("id"))));
        return Collections.singletonMap("count", deleted.size());
    }

    /**
     * "move" takes the member to position under its parent; "movetowithparent" also takes it under
     * the last member of longNumber.
     */
    public Map<String, Object> move(Map<String, Object> params) {
        DynamicObject member = member(params, "dimType");
        String type = String.valueOf(params.get("type"));
        if ("movetowithparent".equals(type)) {
            String[] path = String.valueOf(params.get("longNumber")).split("!");
            member.set("parent", path[path.length - 1]);
        } else if (!"move".equals(type)) {
            throw new KDBizException("move type " + type + " is unknown.");
        }
        member.set("seq", params.get("position"));
        return id(member);
    }

    public Map<String, Object> updateName(Map<String, Object> params) {
        DynamicObject member = member(params, "dimId");
        member.set("name", params.get("newName"));
        return id(member);
    }

    public List<Map<String, Object>> queryByDataset(Map<String, Object> params) {
        Object dataset = params.get("bofID");
        if (!QueryServiceHelper.exists("eb_dataset", dataset)) {
            throw new KDBizException("dataset " + dataset + " does not exist.");
        }
        Object numbers = params.get("numbers");
        boolean withRoot = !"false".equals(String.valueOf(params.get("isIncludeRootNode")));
        boolean enabledOnly = "true".equals(String.valueOf(params.get("enabledOnly")));
        List<Map<String, Object>> members = new ArrayList<>();
        for (DynamicObject member : StandInStore.find(ENTITY, new QFilter("model", "=", params.get("modelId")))) {
            boolean picked = numbers != null ? Arrays.asList(numbers.toString().split(",")).contains(member.getString("number"))
                    : withRoot || member.get("parent") != null;
            if (picked && (!enabledOnly || "enable".equals(member.getString("status")))) {
                Map<String, Object> map = toMap(member);
                if ("true".equals(String.valueOf(params.get("fullNumber")))) {
                    map.put("longnumber", longNumber(params, member));
                }
                members.add(map);
            }
        }
        return members;
    }

    private static String longNumber(Map<String, Object> params, DynamicObject member) {
        String parent = member.getString("parent");
        List<DynamicObject> up = parent == null ? Collections.emptyList()
                : StandInStore.find(ENTITY, new QFilter("model", "=", params.get("modelId")).and("dimension", "=", member.get("dimension"))
                        .and("number", "=", parent));
        return up.isEmpty() ? member.getString("number") : longNumber(params, up.get(0)) + "!" + member.getString("number");
    }

    /**
     * By dataset id, the members queryByDataset gives for it.
     */
    public Map<String, Object> batchQueryByDataset(Map<String, Object> params) {
        Map<String, Object> byDataset = new LinkedHashMap<>();
        for (Object dataset : (Collection<?>) params.get("bofIDs")) {
            Map<String, Object> one = new LinkedHashMap<>(params);
            one.put("bofID", dataset);
            byDataset.put(String.valueOf(dataset), queryByDataset(one));
        }
        return byDataset;
    }
}
