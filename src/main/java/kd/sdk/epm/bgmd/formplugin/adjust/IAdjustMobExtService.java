/*
 * Declares a hook that receives an adjustment document's detail rows for filtering.
 */
package kd.sdk.epm.bgmd.formplugin.adjust;

import kd.bos.dataentity.entity.DynamicObjectCollection;

/**
 * 过滤调整单明细的接口
 */
public interface IAdjustMobExtService {

    void filterAdjustDetails(DynamicObjectCollection adjustDetails);

}
