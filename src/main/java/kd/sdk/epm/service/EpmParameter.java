package kd.sdk.epm.service;

import kd.sdk.epm.platform.model.ParameterBasic;

/**
 * 跨组件服务的参数
 */
public class EpmParameter extends ParameterBasic {
}
