package kd.sdk.epm.epdm.service;

import kd.sdk.epm.service.EpmParameter;
import kd.sdk.epm.service.IService;

/**
 * 主模型字段服务，由 EpmServiceHelper.getService("epdm", ISdkMainModelFieldService.class) 获取
 */
public interface ISdkMainModelFieldService extends IService<EpmParameter> {
}
