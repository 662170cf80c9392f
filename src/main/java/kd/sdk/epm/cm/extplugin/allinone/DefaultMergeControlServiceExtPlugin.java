package kd.sdk.epm.cm.extplugin.allinone;

import kd.sdk.annotation.SdkPublic;

/**
 * 合并控制处理扩展点实现默认类
 **/
@SdkPublic
public class DefaultMergeControlServiceExtPlugin implements IMergeControlServiceExtPlugin{
}
