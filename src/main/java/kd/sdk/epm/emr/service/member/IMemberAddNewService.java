package kd.sdk.epm.emr.service.member;

import kd.sdk.epm.service.EpmParameter;
import kd.sdk.epm.service.IService;

/**
 * 新增成员服务，由 EpmServiceHelper.getService("emr", IMemberAddNewService.class) 获取
 */
public interface IMemberAddNewService extends IService<EpmParameter> {
}
