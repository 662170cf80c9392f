package kd.sdk.epm.eb.mservice.data;

import java.util.List;
import java.util.Map;

/**
 * Contract for reading and writing dataset values; all inputs travel as loosely typed maps, so key
 * names are checked only by the receiving side.
 */
public interface ShrekService {
    /**
     * 数据查询
     * @param params
     *    private String modelId; // 模型id，必填
     *    private String dataSetId; // 数据集ID，必填，若数据集id为空或不存在，返回空结果
     *    private String entityNumber;// 账套对象编码，必填（建议）
     *    private String periodNumber; // 期间编码，必填（建议）
     *    private String dataNumber; // 业务流程编码,必填（建议）
     *    private String foreignCurrNum; // 外币币种编码，必填（建议）注：数据集查的数据币种为本位币时，则不需要，否则需要
     *    private String isAuditTrace; // 是否审计追溯
     *    private String version; // 版本编码,必填（建议）
     *    private String changeNum; // 变动类型编码，必填（建议）
     *    private String currencyNum; // 币种编码，必填（建议）
     *    private String adjustNum; // 调整方案，必填（建议）
     *    private String ruleid; // 计算规则，必填（建议）
     *    private List<SelectMember> rowEnumList; //行维度-【非必填】，维度类型：注意，对于自定义数据集，如果传了行维度或列维度，以接口传参为主
     * 	  private List<SelectMember> fixedEnumList; //固定维度，【非必填】，维度类型:  当为清空沿用值时，不用传值，但仍需要传维度
     *    private List<SelectMember> colEnumList;//列维度，【非必填】，维度类型：注意，对于自定义数据集，如果传了行维度或列维度，以接口传参为主
     * @return
     */
    List<Object[]> queryData(Map<String, Object> params);

    /**
     * 数据存储
     * @param param
     * @keyParam
     *    public String modelId; // 模型id，必填
     *    public String dataSetId; // 数据集ID，必填
     *    public String isAuditTrace; // 是否审计追溯
     *    public String mergecomp; // 合并主体
     *    public String period; // 期间，必填
     *    public String currency; // 币种
     *    public String datatype; // 数据源
     *    public String changetype; // 变动类型
     *    public String process; // 业务流程
     *    public String orgview; // 汇率表方案
     *    public String rate; // 汇率
     *    public String orgid; // 组织、单据编码、科目
     *    public String adjustnumber; // 调整ID
     *    public String ruleid; // 计算规则，必填
     * @valueParam
     *    数据集的字段编码、数值
     */
    void saveData(Map<String, Object> param);

    /**
     * 追加数据
     * @param params
     * @keyParam
     *  must:
     *   EntityNumber + PeriodNumber + CurrencyNumber + version
     *  选填：
     *   CellInfo
     *     - RowDimMembers表示行（必须传，长度与实际值一致）
     *     - ColDimMembers表示列（必须传，长度与实际值一致）
     *     - LDimMembers表示L（必须传，长度与实际值一致）
     *   GroupNumber  组织编码,
     *   OrgNumber 单据编号
     *   DataNumber 业务流程编码,
     *   ForeignCurrNumber 外币币种编码,
     *   IsAuditTrace 是否审计追溯,
     *   ChangeTypeNumber 变动类型,
     *   AdjustNum 调整ID编码,
     *   InnerCompanyNumber 内部组织编码,
     *   CompanyNumber 内部公司编码,
     *
     *   RuleId 计算公式ID,
     *   IsForcedOverride 是否覆盖已经存在的计算结果(true 覆盖，false 不覆盖)
     */
    void saveIncrementData(Map<String, Object> params);
}
