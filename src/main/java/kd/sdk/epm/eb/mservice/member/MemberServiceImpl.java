package kd.sdk.epm.eb.mservice.member;

import java.util.List;
import java.util.Map;

import kd.sdk.epm.bgmd.common.SdkClassUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards every member operation by name to the class in CLASS_NAME; this class holds no state
 * and performs no validation.
 */
public class MemberServiceImpl implements MemberService {
    /**
     * Runtime lookup key; it must stay in step with the implementation's real package and class
     * name.
     */
    public static final String CLASS_NAME = "kd.epm.eb.service.openapi.impl.MemberServiceImpl";
    /**
     * description: 查询成员
     * return: 成员集合
     * key parameter
     * modelId 模型id
     * number 父成员编码
     * dimType 维度id
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> query(@NotNull Map<String, Object> params) {
        // The unchecked cast only changes compile-time typing; a wrong result type surfaces where
        // the list is read, not here.
        return (List<Map<String,Object>>)SdkClassUtils.invokeMethod(CLASS_NAME,"query", params);
    }

    /**
     * description:新增成员
     * return 新增成员id
     * @param params
     * @keyParam
     * modelId 模型id
     * newName 新成员名称
     * parentNumber 父成员编码
     * dimType 维度id
     */
    @Override
    public Map<String, Object> addNew(@NotNull Map<String, Object> params) {
        // Unlike query, this method carries no unchecked-cast suppression, so the compiler will
        // warn here.
        return (Map<String, Object>) SdkClassUtils.invokeMethod(CLASS_NAME,"addNew", params);
    }

    /**
     * description:更新成员信息
     * return 更新成员id
     * @param params
     * @keyParam
     * modelId 模型id
     * number 成员编码
     * dimId 维度id
     * name 成员名称
     * status 状态
     * property  属性
     * codeRule 编码规则
     */
    @Override
    public Map<String, Object> update(@NotNull Map<String, Object> params) {
        return (Map<String, Object>) SdkClassUtils.invokeMethod(CLASS_NAME,"update", params);
    }

    /**
     * description:删除成员
     * return
     * @param params
     * @keyParam
     * modelId 模型id
     * number 成员编码
     * dimId 维度id
     * countNum 最大删除数
     */
    @Override
    public Map<String, Object> delete(@NotNull Map<String, Object> params) {
        // Whether countNum is enforced is decided by the target; this proxy forwards the map as
        // is.
        return (Map<String, Object>) SdkClassUtils.invokeMethod(CLASS_NAME,"delete", params);
    }

    /**
     * description:移动成员
     * return 移动成员id
     * @param params
     * @keyParam
     * modelId 模型id
     * dimType 维度id
     * number 成员编码
     * longNumber  长编码
     * position 顺序
     * type 类型（move  移动到同一父成员下，movetowithparent 移动到不同父成员下）
     */
    @Override
    public Map<String, Object> move(@NotNull Map<String, Object> params) {
        // The move type string is passed through untouched, so a misspelt value reaches the target
        // unchanged.
        return (Map<String, Object>) SdkClassUtils.invokeMethod(CLASS_NAME,"move", params);

    }

    /**
     * description: 更新成员名称
     * return 更新成员id
     * @param params
     * @keyParam
     * modelId 模型id
     * number 成员编码
     * dimId 维度id
     * newName 成员名称
     * multiversion true/false 更新所有历史版本的成员名称
     */
    @Override
    public Map<String, Object> updateName(@NotNull Map<String, Object> params) {
        return (Map<String, Object>)SdkClassUtils.invokeMethod(CLASS_NAME,"updateName", params);
    }

    /**
     * description:  通过数据集查询成员
     * return 数据集成员集合
     * @param params
     * @keyParam
     * modelId 模型id
     * bofID 数据集id
     * isIncludeRootNode true/false 是否返回根节点
     * numbers 公式
     */
    @Override
    public List<Map<String, Object>> queryByDataset(@NotNull Map<String, Object> params) {
        return (List<Map<String, Object>>)SdkClassUtils.invokeMethod(CLASS_NAME,"queryByDataset", params);

    }

    /**
     * description: 通过数据集批量查询成员
     * return: 成员集合
     *  modelId 模型id (必填)
     * bofIDs 数据集id (必填)
     * fullNumber 是否需要返回全编码（true/false）
     * enabledOnly true/false 是否仅返回有效数据
     * isIncludeRootNode true/false是否返回根节点，默认true（非必填）
     * numbers 公式(优先级高于isIncludeRootNode) （非必填）
     */
    @Override
    public Map<String, Object> batchQueryByDataset(Map<String, Object> params) {
        // Returns a map rather than a list, unlike queryByDataset, so callers must unpack the
        // result differently.
        return (Map<String, Object>)SdkClassUtils.invokeMethod(CLASS_NAME,"batchQueryByDataset", params);
    }
}
