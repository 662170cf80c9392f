/*
 * Stand-in for the host application's budget control service, reached by class name with a new
 * instance each call, so what it records is static. A document is a StandInStore row with an
 * account, an amount and an org, or with account and amount on each row of its "entryentity". An
 * account's budget is the sum of its "eb_budget" rows (model, businessmodel, account, amount). The
 * flags come from the "eb_controlparam" row of the entity and org (control, showbalance,
 * checkmemperm, showbeyond, operation, queryfields). Member maps name the account under "account".
 */
package kd.epm.eb.service;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.StandInStore;
import kd.epm.eb.service.BgControlResult.ResultType;

public class BgControlServiceImpl {

    private static final String BEYOND_CODE = "OVER_BUDGET";

    /**
     * What each document line occupies, by line id.
     */
    private static final Map<String, Line> OCCUPIED = new ConcurrentHashMap<>();

    private static final class Line {
        final String bizId;
        final String account;
        final BigDecimal amount;
        boolean confirmed;
        boolean closed;

        Line(String bizId, String account, BigDecimal amount) {
            this.bizId = bizId;
            this.account = account;
            this.amount = amount;
        }
    }

    private static DynamicObject document(String entityNumber, String bizId) {
        return BusinessDataServiceHelper.loadSingle(bizId, entityNumber, "id,account,amount,org,entryentity");
    }

    private static Map<String, DynamicObject> lines(DynamicObject bizObj) {
        Map<String, DynamicObject> lines = new LinkedHashMap<>();
        Object entries = bizObj.get("entryentity");
        if (entries instanceof Collection) {
            for (Object entry : (Collection<?>) entries) {
                lines.put(((DynamicObject) entry).getString("id"), (DynamicObject) entry);
            }
        } else {
            lines.put(bizObj.getString("id"), bizObj);
        }
        return lines;
    }

    private static BigDecimal amount(DynamicObject line) {
        return line.get("amount") == null ? BigDecimal.ZERO : new BigDecimal(line.getString("amount"));
    }

    private static BigDecimal budget(String account, Long modelId, Long bizModelId) {
        QFilter filter = new QFilter("account", "=", account);
        if (modelId != null) {
            filter.and("model", "=", modelId);
        }
        if (bizModelId != null) {
            filter.and("businessmodel", "=", bizModelId);
        }
        BigDecimal budget = BigDecimal.ZERO;
        for (DynamicObject row : StandInStore.find("eb_budget", filter)) {
            budget = budget.add(amount(row));
        }
        return budget;
    }

    private static BigDecimal occupiedOf(String account, String... exceptBizIds) {
        BigDecimal occupied = BigDecimal.ZERO;
        for (Line line : OCCUPIED.values()) {
            if (line.account.equals(account) && !line.closed && !Arrays.asList(exceptBizIds).contains(line.bizId)) {
                occupied = occupied.add(line.amount);
            }
        }
        return occupied;
    }

    private static BigDecimal balance(String account, String... exceptBizIds) {
        return budget(account, null, null).subtract(occupiedOf(account, exceptBizIds));
    }

    /**
     * The balance of each account that the document needs more of than is left, besides what it
     * and the upstream document occupy.
     */
    private static Map<String, Object> beyond(DynamicObject bizObj, String upstreamId) {
        Map<String, BigDecimal> needs = new LinkedHashMap<>();
        for (DynamicObject line : lines(bizObj).values()) {
            needs.merge(line.getString("account"), amount(line), BigDecimal::add);
        }
        Map<String, Object> beyond = new LinkedHashMap<>();
        needs.forEach((account, need) -> {
            BigDecimal balance = balance(account, bizObj.getString("id"), upstreamId);
            if (need.compareTo(balance) > 0) {
                beyond.put(account, balance);
            }
        });
        return beyond;
    }

    /**
     * Occupies for the document when it is within the balance, or beyond it when forced, in place
     * of what it and the upstream document occupied. Beyond the balance it answers BEYOND.
     */
    private BgControlResult occupy(DynamicObject bizObj, boolean forced, String upstreamId) {
        if (!isControl(bizObj.getDataEntityType().getName(), bizObj.getLong("org"))) {
            return new BgControlResult(ResultType.DONTCONTROL, null, new HashMap<>());
        }
        Map<String, Object> beyond = beyond(bizObj, upstreamId);
        if (beyond.isEmpty() || forced) {
            release(upstreamId);
            release(bizObj.getString("id"));
            lines(bizObj).forEach((id, line) -> OCCUPIED.put(id, new Line(bizObj.getString("id"), line.getString("account"), amount(line))));
        }
        return beyond.isEmpty() ? new BgControlResult(ResultType.PASS, null, beyond) : new BgControlResult(ResultType.BEYOND, BEYOND_CODE, beyond);
    }

    private static void release(String bizId) {
        OCCUPIED.values().removeIf(line -> line.bizId.equals(bizId));
    }

    private static void change(Collection<String> bizIds, Consumer<Line> change) {
        OCCUPIED.values().stream().filter(line -> bizIds.contains(line.bizId)).forEach(change);
    }

    private static Map<String, Object> toMap(BgControlResult result) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("result", result.getResult().getNumber());
        map.put("code", result.getCode());
        map.put("warningResult", result.getWarningResult());
        return map;
    }

    public BgControlResult requestBudget(String entityNumber, String bizId, String operationKey) {
        return occupy(document(entityNumber, bizId), false, null);
    }

    public BgControlResult requestBudget(DynamicObject bizObj, String operationKey) {
        return occupy(bizObj, false, null);
    }

    /**
     * Checks this document with what the upstream document occupies counted as free, and frees it
     * only when this one is occupied.
     */
    public BgControlResult requestBudget1(DynamicObject bizObj, String operationKey, String upstreamId) {
        return occupy(bizObj, false, upstreamId);
    }

    public Object requestBudget(String entityNumber, String bizId, String operationKey, boolean isToJson) {
        BgControlResult result = requestBudget(entityNumber, bizId, operationKey);
        return isToJson ? JSON.toJSONString(toMap(result)) : result;
    }

    public BgControlResult specialBudget(DynamicObject bizObj, String operation) {
        return occupy(bizObj, true, null);
    }

    public BgControlResult negativeBudget(String entityNumber, String bizId, String operation) {
        return negativeBudget(document(entityNumber, bizId), operation);
    }

    public BgControlResult negativeBudget(DynamicObject bizObj, String operation) {
        release(bizObj.getString("id"));
        return new BgControlResult(ResultType.PASS, null, new HashMap<>());
    }

    public void returnBudget(String entityNumber, String bizId, String operationKey) {
        release(bizId);
    }

    public Object queryBalanceWithMaps(List<Map<String, Object>> bizObjMaps) {
        Map<String, Object> balances = new LinkedHashMap<>();
        bizObjMaps.forEach(map -> balances.put(String.valueOf(map.get("account")), balance(String.valueOf(map.get("account")))));
        return balances;
    }

    public String queryBalance(String entityNumber, String bizId) {
        return queryBalance(document(entityNumber, bizId));
    }

    public String queryBalance(DynamicObject bizObj) {
        Map<String, Object> balances = new LinkedHashMap<>();
        lines(bizObj).values().forEach(line -> balances.put(line.getString("account"), balance(line.getString("account"))));
        return JSON.toJSONString(balances);
    }

    /**
     * By account: its balance, or, for types among budget, occupied and balance, those amounts.
     */
    private static String balances(Long modelId, Long bizModelId, List<Map<String, String>> members, Collection<String> types) {
        Map<String, Object> balances = new LinkedHashMap<>();
        for (Map<String, String> member : members) {
            String account = member.get("account");
            BigDecimal budget = budget(account, modelId, bizModelId);
            BigDecimal occupied = occupiedOf(account);
            if (types == null) {
                balances.put(account, budget.subtract(occupied));
                continue;
            }
            Map<String, Object> amounts = new LinkedHashMap<>();
            types.forEach(type -> amounts.put(type, "budget".equals(type) ? budget : "occupied".equals(type) ? occupied : budget.subtract(occupied)));
            balances.put(account, amounts);
        }
        return JSON.toJSONString(balances);
    }

    public String queryMemBalance(Long modelId, List<Map<String, String>> members) {
        return balances(modelId, null, members, null);
    }

    public String queryMemBalance(Long modelId, List<Map<String, String>> members, Long bussinessModelId) {
        return balances(modelId, bussinessModelId, members, null);
    }

    public String queryMemberBalance(Long modelId, List<Map<String, String>> members, Boolean hasSetQueryRule) {
        return balances(modelId, null, members, null);
    }

    public void closeBudget(String entityNumber, String bizId, String operationKey) {
        change(Collections.singleton(bizId), line -> line.closed = true);
    }

    public void reopenBudget(String entityNumber, String bizId, String operation) {
        change(Collections.singleton(bizId), line -> line.closed = false);
    }

    private static DynamicObject controlParam(String entityNumber, Long orgUnitId) {
        QFilter filter = new QFilter("entity", "=", entityNumber);
        if (orgUnitId != null) {
            filter.and("org", "=", orgUnitId);
        }
        List<DynamicObject> rows = StandInStore.find("eb_controlparam", filter);
        return rows.isEmpty() ? new DynamicObject() : rows.get(0);
    }

    public boolean isControl(String entityNumber, Long orgUnitId) {
        return getControlParam(entityNumber, orgUnitId)[0];
    }

    public boolean isShowBalance(String entityNumber, Long orgUnitId) {
        return getControlParam(entityNumber, orgUnitId)[1];
    }

    public boolean isShowCheckMemPermission(String entityNumber, Long orgUnitId) {
        return getControlParam(entityNumber, orgUnitId)[2];
    }

    public boolean isShowBeyondMessage(String entityNumber, Long orgUnitId) {
        return getControlParam(entityNumber, orgUnitId)[3];
    }

    /**
     * control, showbalance, checkmemperm, showbeyond, in that order.
     */
    public boolean[] getControlParam(String entityNumber, Long orgUnitId) {
        DynamicObject param = controlParam(entityNumber, orgUnitId);
        return new boolean[] {Boolean.parseBoolean(param.getString("control")), Boolean.parseBoolean(param.getString("showbalance")),
                Boolean.parseBoolean(param.getString("checkmemperm")), Boolean.parseBoolean(param.getString("showbeyond"))};
    }

    public JSONObject isBeyond(DynamicObject[] bizObj, String operationKey) {
        JSONObject beyond = new JSONObject();
        for (DynamicObject one : bizObj) {
            beyond.put(one.getString("id"), !beyond(one, null).isEmpty());
        }
        return beyond;
    }

    public String checkOperation(String entityNumber) {
        return controlParam(entityNumber, null).getString("operation");
    }

    public void releaseBudget(String entityNumber, String bizId, String entryId) {
        Line line = OCCUPIED.get(entryId);
        if (line != null && line.bizId.equals(bizId)) {
            OCCUPIED.remove(entryId);
        }
    }

    /**
     * Frees what the documents occupy, but for what requestSuccess confirmed.
     */
    public void budgetRollBack(String entityNumber, Set<String> bizIds) {
        OCCUPIED.values().removeIf(line -> bizIds.contains(line.bizId) && !line.confirmed);
    }

    public void budgetRollBack(String entityNumber, Set<String> bizIds, String requestId) {
        budgetRollBack(entityNumber, bizIds);
    }

    public void requestSuccess(String entityNumber, Set<String> bizIds) {
        change(bizIds, line -> line.confirmed = true);
    }

    public void requestSuccess(String entityNumber, Set<String> bizIds, String requestId) {
        requestSuccess(entityNumber, bizIds);
    }

    public Set<String> getQueryField(String entityNumber) {
        String fields = controlParam(entityNumber, null).getString("queryfields");
        return fields == null ? new LinkedHashSet<>() : new LinkedHashSet<>(Arrays.asList(fields.split(",")));
    }

    /**
     * True when no queried field lies on an entry.
     */
    public boolean isSimpleField(String entityNumber) {
        return getQueryField(entityNumber).stream().noneMatch(field -> field.contains("."));
    }

    public String queryBalanceWithoutCentralized(Long modelId, List<Map<String, String>> members, Collection<String> types, Boolean hasSetQueryRule) {
        return balances(modelId, null, members, types);
    }

    public String queryBalance(Long modelId, List<Map<String, String>> members, Collection<String> types, boolean hasQuerySetRule, Long businessModelId) {
        return balances(modelId, businessModelId, members, types);
    }

    public String queryBalanceWithControlRule(Long modelId, List<Map<String, String>> members, Collection<String> types, boolean hasQuerySetRule,
            boolean hasQueryActControlRule, Long businessModelId) {
        return balances(modelId, businessModelId, members, types);
    }

    /**
     * Each line with the balance of its account, without occupying.
     */
    public List<Map<String, Object>> preDeductBudget(DynamicObject bizObj, String operationKey) {
        List<Map<String, Object>> lines = new ArrayList<>();
        lines(bizObj).forEach((id, line) -> {
            Map<String, Object> deduct = new LinkedHashMap<>();
            BigDecimal balance = balance(line.getString("account"), bizObj.getString("id"));
            deduct.put("id", id);
            deduct.put("account", line.getString("account"));
            deduct.put("amount", amount(line));
            deduct.put("balance", balance);
            deduct.put("beyond", amount(line).compareTo(balance) > 0);
            lines.add(deduct);
        });
        return lines;
    }

    public Map<String, Object> pluginOccupation(DynamicObject bizObj) {
        return toMap(occupy(bizObj, false, null));
    }

    /**
     * What is executed is taken from the budget even beyond the balance.
     */
    public Map<String, Object> pluginExecute(DynamicObject bizObj) {
        return toMap(occupy(bizObj, true, null));
    }

    public void pluginReturn(String entityNumber, String bizId) {
        returnBudget(entityNumber, bizId, null);
    }

    public void pluginClose(String entityNumber, String bizId) {
        closeBudget(entityNumber, bizId, null);
    }
}
