/* Stand-in for the host application's member permission helper, reached by class name: root permission as ModelServiceHelper gives it. */
package kd.epm.eb.ebBusiness.serviceHelper;

import kd.epm.eb.common.utils.ModelServiceHelper;

public class MemberPermHelper {

    public static Boolean ifUserHasRootPermByModel(Long userId, Long modelId) {
        return ModelServiceHelper.isUserHasRootPermByModel(userId, modelId);
    }
}
