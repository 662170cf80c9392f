/*
 * Stand-in for the host consolidation application's service factory, reached by class name. Each
 * public nested class is the service registered under its simple name, with the methods the SDK's
 * cm/service helpers call. The consolidation engine is not rebuilt: a service answers with what it
 * was given. A String result names the method and its arguments; a map holds the method under
 * "method" and each argument under its position; a list holds the arguments as text; ids are the
 * numbers among the arguments. A parameter named as JSON must be a JSON object, or the call fails.
 * A void call, and each integration run, is logged as a "bcm_servicelog" row (method, args) in
 * StandInStore; a voucher is audited when a "bcm_voucheraudit" row (org, book, year, period) says so.
 */
package kd.fi.bcm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.StandInStore;

public class ServiceFactoryImpl {

    private static final Map<String, String> SERVICES = new HashMap<>();

    static {
        for (Class<?> service : ServiceFactoryImpl.class.getClasses()) {
            SERVICES.put(service.getSimpleName(), service.getName());
        }
    }

    public static Map<String, String> getServiceMap() {
        return SERVICES;
    }

    static String text(String method, Object... args) {
        return method + Arrays.deepToString(args);
    }

    static Map<String, Object> map(String method, Object... args) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("method", method);
        for (int i = 0; i < args.length; i++) {
            map.put(String.valueOf(i), args[i]);
        }
        return map;
    }

    static String asText(Object value) {
        return value instanceof Object[] ? Arrays.deepToString((Object[]) value) : String.valueOf(value);
    }

    static Map<String, String> strings(String method, Object... args) {
        Map<String, String> strings = new LinkedHashMap<>();
        map(method, args).forEach((key, value) -> strings.put(key, asText(value)));
        return strings;
    }

    static List<String> list(Object... args) {
        List<String> list = new ArrayList<>();
        for (Object arg : args) {
            list.add(asText(arg));
        }
        return list;
    }

    static Set<Long> ids(Object arg) {
        Set<Long> ids = new LinkedHashSet<>();
        if (arg instanceof Number) {
            ids.add(((Number) arg).longValue());
        } else if (arg instanceof Map) {
            ((Map<?, ?>) arg).values().forEach(value -> ids.addAll(ids(value)));
        } else if (arg instanceof Collection) {
            ((Collection<?>) arg).forEach(value -> ids.addAll(ids(value)));
        }
        return ids;
    }

    static JSONObject json(String param) {
        JSONObject json;
        try {
            json = JSON.parseObject(param);
        } catch (JSONException | ClassCastException e) {
            throw new IllegalArgumentException("not a JSON object: " + param, e);
        }
        if (json == null) {
            throw new IllegalArgumentException("not a JSON object: " + param);
        }
        return json;
    }

    static void log(String method, Object... args) {
        StandInStore.put("bcm_servicelog", "method", method, "args", Arrays.asList(args));
    }

    /**
     * True when the service was given something: neither null, "" nor an empty map.
     */
    static boolean given(Object param) {
        return param != null && !"{}".equals(String.valueOf(param)) && !"".equals(param);
    }

    static boolean audited(Object org, Object book, Object year, Object period) {
        return QueryServiceHelper.exists("bcm_voucheraudit", new QFilter("org", "=", org).and("book", "=", book)
                .and("year", "=", year).and("period", "=", period).toArray());
    }

    static Map<String, Object> audited(Map<String, Object> map) {
        Map<String, Object> result = new LinkedHashMap<>(map);
        result.put("auditted", audited(map.get("org"), map.get("book"), map.get("year"), map.get("period")));
        return result;
    }

    public static class AcctGetDataService {
        public Object SearchData(Map<String, Object> param) {
            return map("SearchData", param);
        }
    }

    public static class AcctService {
        public String getFormulaDef() {
            return text("getFormulaDef");
        }
    }

    public static class AdjustMsService {
        public List<Map<String, Object>> queryIntegrateAdjustEntryFields() {
            return new ArrayList<>(Arrays.asList(map("queryIntegrateAdjustEntryFields")));
        }

        public List<String> queryCMProcssMember(String paramStr) {
            return list(paramStr);
        }

        public Map<String, Object> createIntegrateAdjustEntry(Map<String, Object> param) {
            return map("createIntegrateAdjustEntry", param);
        }

        /**
         * Succeeds for the ids under "ids"; none fails.
         */
        public OperationResult backIntegrateAdjustEntry(Map<String, Object> param) {
            OperationResult result = new OperationResult();
            result.getSuccessPkIds().addAll(ids(param.get("ids")));
            result.setSuccess(!result.getSuccessPkIds().isEmpty());
            result.setMessage(result.isSuccess() ? "backed " + result.getSuccessPkIds() : "no adjust entry to back");
            return result;
        }

        public Map<String, Object> continueEntry(Map<String, Object> param) {
            return map("continueEntry", param);
        }

        public Map<String, Object> audit(Map<String, Object> param) {
            return map("audit", param);
        }

        public Map<String, Object> copy(Map<String, Object> param) {
            return map("copy", param);
        }

        public Map<String, Object> createAutoAdjust(Map<String, Object> param) {
            return map("createAutoAdjust", param);
        }

        public Map<String, Object> deleteAutoEntry(Map<String, Object> param) {
            return map("deleteAutoEntry", param);
        }

        public Map<String, Object> buildAdjustWithMap(Map<String, Object> exceptContext, List<Map<String, Object>> adjustFlow) {
            return map("buildAdjustWithMap", exceptContext, adjustFlow);
        }

        public Map<String, Object> buildAdjustWithNumMap(Map<String, Object> exceptContext, List<Map<String, Object>> adjustFlow) {
            return map("buildAdjustWithNumMap", exceptContext, adjustFlow);
        }

        public Map<String, Object> buildAdjustWithDynamic(Map<String, Object> master, List<DynamicObject> adjustFlow,
                Map<Long, List<DynamicObject>> subMaps) {
            return map("buildAdjustWithDynamic", master, adjustFlow, subMaps);
        }
    }

    public static class AifsMsService {
        public String query(Map<String, String> params, List<String> filteredEntityList) {
            return text("query", params, filteredEntityList);
        }

        public String getModelFilter() {
            return text("getModelFilter");
        }
    }

    public static class AnalysisService {
        public String getDatabaseList(Map<String, Object> map) {
            return text("getDatabaseList", map);
        }

        public String getCubeList(Map<String, Object> map) {
            return text("getCubeList", map);
        }

        public String getDimensionAndMeasureList(Map<String, Object> map) {
            return text("getDimensionAndMeasureList", map);
        }

        public String getDimensionMemberList(Map<String, Object> map) {
            return text("getDimensionMemberList", map);
        }

        public String getDataSet(Map<String, Object> map) {
            return text("getDataSet", map);
        }

        public String getDimensionFilterText(Map<String, Object> map) {
            return text("getDimensionFilterText", map);
        }

        public String getDimensionFilterMembers(Map<String, Object> map) {
            return text("getDimensionFilterMembers", map);
        }
    }

    public static class BCMToFSAMsService {
        public Map<String, String> loadModuleAllDimensionMetas(long modelId) {
            return strings("loadModuleAllDimensionMetas", modelId);
        }

        public List<String> loadCslscheme(QFilter qFilter) {
            return list(qFilter);
        }

        public List<String> loadModules(QFilter qFilter) {
            return list(qFilter);
        }

        public List<String> loadDefaultCslscheme(long modelId) {
            return list(modelId);
        }

        public String loadModuleDimensionMeta(long modelId, String dimNumber) {
            return text("loadModuleDimensionMeta", modelId, dimNumber);
        }

        public String loadModuleOlapDimensionLookupMetaInfo(long modelId, Long dimViewId, String[] mbrTrees, String[] dimNumbers,
                Map<String, Set<Long>> memberIds) {
            return text("loadModuleOlapDimensionLookupMetaInfo", modelId, dimViewId, mbrTrees, dimNumbers, memberIds);
        }

        public Map<String, String> loadDimensionMembers(Long modelId, Long dimViewId, String dimensionNumber, Long dimMbrTreeId, String name,
                Collection<?> buildMvParam, Boolean includeBase, Long seq) {
            return strings("loadDimensionMembers", modelId, dimViewId, dimensionNumber, dimMbrTreeId, name, buildMvParam, includeBase, seq);
        }

        public Map<String, String> loadDimensionMembers(Long modelId, Long dimViewId, String dimNumber, String dimensionNumber,
                Collection<?> buildMvParam, Boolean includeBase, Long seq) {
            return strings("loadDimensionMembers", modelId, dimViewId, dimNumber, dimensionNumber, buildMvParam, includeBase, seq);
        }

        public Map<String, String> loadCurrentUserVisiableEntities(long modelId, Long dimViewId) {
            return strings("loadCurrentUserVisiableEntities", modelId, dimViewId);
        }

        public Map<String, String> loadDimensionMemberNumberNames(String bcmDimensionNumber, long modelId, Collection<Long> memberIds, boolean useCache) {
            return strings("loadDimensionMemberNumberNames", bcmDimensionNumber, modelId, memberIds, useCache);
        }

        public Map<String, String> loadDimensionMemberNumberId(String bcmDimensionNumber, long modelId, Collection<Long> memberIds, boolean useCache) {
            return strings("loadDimensionMemberNumberId", bcmDimensionNumber, modelId, memberIds, useCache);
        }

        public String getModelNumber(Long modelId) {
            return text("getModelNumber", modelId);
        }

        public Map<String, String> getOlapConnectionInformation(String convertModelSchemeNum, String convertCubeNumber) {
            return strings("getOlapConnectionInformation", convertModelSchemeNum, convertCubeNumber);
        }

        public List<String> loadTemplates(long modelId, Set<Long> exclude, int[] dimensionsIndex, Object[][] keyValues) {
            return list(modelId, exclude, Arrays.toString(dimensionsIndex), keyValues);
        }

        public List<String> loadTemplateCatalogs(long modelId, int[] dimensionsIndex, Object[][] keyValues) {
            return list(modelId, Arrays.toString(dimensionsIndex), keyValues);
        }

        public String loadDimMemberFromTemplate(long modelId) {
            return text("loadDimMemberFromTemplate", modelId);
        }
    }

    public static class BIModelService {
        public Map<String, Object> getModels() {
            return map("getModels");
        }
    }

    public static class BIReportFetchService {
        public Map<String, Object> execute(Map<String, Object> param) {
            return map("execute", param);
        }
    }

    public static class BIReportTemplateService {
        public Map<String, Object> getTemplates(List<String> param) {
            return map("getTemplates", param);
        }

        /**
         * By org, each template under the org with its number.
         */
        public Map<String, Map<String, Map<String, String>>> getOrgTemplates(Map<String, List<String>> param) {
            Map<String, Map<String, Map<String, String>>> byOrg = new LinkedHashMap<>();
            param.forEach((org, templates) -> {
                Map<String, Map<String, String>> byTemplate = new LinkedHashMap<>();
                templates.forEach(template -> byTemplate.put(template, strings("getOrgTemplates", org, template)));
                byOrg.put(org, byTemplate);
            });
            return byOrg;
        }
    }

    public static class BatchEntryIntegrationMsService {
        public Boolean execute(Map<String, Object> param) {
            log("execute", param);
            return given(param);
        }
    }

    public static class BatchIntegrationMsService {
        public Boolean execute(Object param) {
            log("execute", param);
            return given(param);
        }
    }

    public static class BcmAdjustChkService {
        public String doCheck(Long versionId, List<Long> refresh) {
            return text("doCheck", versionId, refresh);
        }
    }

    public static class BuildIntegrationSchemeMsService {
        public void build(Object param) {
            log("build", param);
        }
    }

    public static class CalculateMsService {
        public String calculateFormulas(String param, String params) {
            return text("calculateFormulas", param, params);
        }

        public String getFormulaConfig() {
            return text("getFormulaConfig");
        }
    }

    public static class ConvertService {
        public String convert(String param) {
            return text("convert", param);
        }
    }

    public static class CslService {
        public String cslCalculate(String param, String param1) {
            return text("cslCalculate", param, param1);
        }

        public String invalidateAllCurrOutlineCache(String param) {
            return text("invalidateAllCurrOutlineCache", param);
        }

        public String cslCalculateFormBizrule(String param) {
            return text("cslCalculateFormBizrule", param);
        }
    }

    public static class DIMembMapImportMsService {
        public Map<String, Object> importData(String param) {
            return map("importData", param);
        }
    }

    public static class DataCollectMsService {
        public void dataCollect(String param) {
            log("dataCollect", param);
        }
    }

    public static class DataPermReportUpgradeServiceNew {
        public Map<String, Object> upgrade() {
            return map("upgrade");
        }
    }

    public static class DimenMemberSyncMsService {
        public String createDimensionMember(Object param) {
            return text("createDimensionMember", param);
        }

        public String updateDimensionMember(Object param) {
            return text("updateDimensionMember", param);
        }

        public String createAndUpdate(Object param) {
            return text("createAndUpdate", param);
        }

        public String addAccountMember(Object param) {
            return text("addAccountMember", param);
        }

        public String syncEntityMember(Object param) {
            return text("syncEntityMember", param);
        }

        public String addCurrencyMember(Map<String, Object> param) {
            return text("addCurrencyMember", param);
        }

        public String syncDimensionMembers(Map<String, Object> param) {
            return text("syncDimensionMembers", param);
        }

        public String batchCreateMembersForApi(String param) {
            return text("batchCreateMembersForApi", param);
        }
    }

    public static class EntityMemberMsService {
        public Map<String, Object> batchUpdateEntity(String modelNumber, String jsonObject) {
            return map("batchUpdateEntity", modelNumber, json(jsonObject));
        }

        public Map<String, Object> batchCreateEntity(String modelNumber, String jsonObject) {
            return map("batchCreateEntity", modelNumber, json(jsonObject));
        }
    }

    public static class FIDMMsService {
        public Map<String, Object> execute(Map<String, String> param) {
            return map("execute", param);
        }
    }

    public static class IntegrationMsService {
        public String execute(Map<String, Object> contextMap) {
            return text("execute", contextMap);
        }

        public void writeLog(Map<String, Object> paramMap) {
            log("writeLog", paramMap);
        }

        public String executeScheme(Map<String, Object> paramMap) {
            return text("executeScheme", paramMap);
        }

        public String integrateCQ2EAS(Map<String, Object> paramMap) {
            return text("integrateCQ2EAS", paramMap);
        }

        public String executePush2EAS(Map<String, Object> paramMap) {
            return text("executePush2EAS", paramMap);
        }

        public String executeDIPush2EAS(Map<String, Object> paramMap) {
            return text("executeDIPush2EAS", paramMap);
        }

        public Map<String, Object> executeIntegrate(String dimension) {
            return map("executeIntegrate", dimension);
        }

        public Map<String, Object> executeStatus(String jsonObject) {
            return map("executeStatus", json(jsonObject));
        }

        public Map<String, Object> executePlan(String dimension) {
            return map("executePlan", dimension);
        }
    }

    public static class InvestMsService {
        public String invokeQueryMinCommonParentEntity(String params) {
            return text("invokeQueryMinCommonParentEntity", params);
        }

        public String addInvShareRela(String jsonObject) {
            return text("addInvShareRela", json(jsonObject));
        }

        public Map<String, Object> createInvestPaperEntry(Map<String, Object> parameters) {
            return map("createInvestPaperEntry", parameters);
        }

        public Map<String, Object> reCalculatePaperInvestPaperEntry(Map<String, Object> parameters) {
            return map("reCalculatePaperInvestPaperEntry", parameters);
        }

        public String copyFromAnotherPeriod(String params) {
            return text("copyFromAnotherPeriod", params);
        }

        public String recalculateRatioRelation(String params) {
            return text("recalculateRatioRelation", params);
        }

        public String generateInvestPaper(String params) {
            return text("generateInvestPaper", params);
        }

        public String addInvRelation(String params) {
            return text("addInvRelation", params);
        }
    }

    public static class McCalculateMsService {
        public String mcCalculate(String param) {
            return text("mcCalculate", param);
        }
    }

    public static class McConvertMsService {
        public String mcConvert(String param) {
            return text("mcConvert", param);
        }
    }

    public static class McDataCollectMsService {
        public String mcDataCollect(String param) {
            return text("mcDataCollect", param);
        }
    }

    public static class MemberF7Service {
        public Map<String, Object> openSingleF7(Map<String, Object> param) {
            return map("openSingleF7", param);
        }

        public Map<String, Object> openMultiF7(Map<String, Object> param) {
            return map("openMultiF7", param);
        }

        public String getDimensionFilterText(Map<String, Object> param) {
            return text("getDimensionFilterText", param);
        }

        public List<Long> getDimensionFilterMembers(Map<String, Object> param) {
            return new ArrayList<>(ids(param));
        }
    }

    public static class MemberQueryMsService {
        public String queryMemberTree(String paramJson) {
            return text("queryMemberTree", json(paramJson));
        }

        public Set<Long> queryMembers(String paramJson) {
            return ids(json(paramJson));
        }
    }

    public static class MergeChkService {
        public String doCheck(String param) {
            return text("doCheck", param);
        }
    }

    public static class OlapDataQueryMsService {
        public Map<String, Object> queryData(String modelNumber, String jsonObject) {
            return map("queryData", modelNumber, json(jsonObject));
        }
    }

    public static class RefFormulaLinkMsService {
        public List<Map<String, Object>> getLinkParam(String jsonObject) {
            return new ArrayList<>(Arrays.asList(map("getLinkParam", json(jsonObject))));
        }
    }

    public static class ReportPrintMsService {
        public Map<String, String> getPrintUrls(Map<String, Object> reportParamObject) {
            return strings("getPrintUrls", reportParamObject);
        }
    }

    public static class ReportToVoucherMsService {
        public String execute(String jsonObjectStr) {
            return text("execute", json(jsonObjectStr));
        }

        public Boolean isAuditted(String org, String book, String year, Object period) {
            return audited(org, book, year, period);
        }

        public Map<String, Object> isAuditted(Map<String, Object> map) {
            return audited(map);
        }

        public Map<String, Boolean> isAudittedBatch(List<String> organList, String book, String year, Object period) {
            Map<String, Boolean> audited = new LinkedHashMap<>();
            organList.forEach(org -> audited.put(org, audited(org, book, year, period)));
            return audited;
        }

        public Map<String, Object> isAuditted4ict(Map<String, Object> param) {
            return audited(param);
        }

        public Map<String, Object> isAudittedSingle(Map<String, Object> param) {
            return audited(param);
        }
    }

    public static class VFormulaLinkMsService {
        public List<Map<String, Object>> getLinkParam(String jsonObject) {
            return new ArrayList<>(Arrays.asList(map("getLinkParam", json(jsonObject))));
        }
    }
}
