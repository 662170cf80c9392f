/*
 * Looks up members by model, dimension, view and member numbers. It calls a static method of the
 * same name on another class, found by its fully qualified name at runtime, and returns that
 * method's map keyed by member number.
 */
package kd.sdk.epm.common.utils;

import java.util.Map;
import java.util.Set;

import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.epm.bgmd.common.SdkClassUtils;

import org.jetbrains.annotations.NotNull;

@SdkPublic
public class MemberServiceHelper {

    private static final Log log = LogFactory.getLog(MemberServiceHelper.class);

    /**
     * 根据成员编码查询成员详细信息（通过反射调用实现类）
     *
     * @param modelId   模型ID
     * @param dimNumber 维度编码
     * @param numbers   编码集合
     * @param viewId    视图ID
     * @return 以成员编码为键的成员信息
     */
    public static Map<String, Map<String, Object>> queryByNums(@NotNull Long modelId,
                                                               @NotNull String dimNumber,
                                                               Long viewId,
                                                               Set<String> numbers) {
        try {
            // The cast is unchecked, so a result of another runtime type surfaces only when its
            // entries are read.
            return (Map<String, Map<String, Object>>) SdkClassUtils.invokeStaticMethod("kd.epm.eb.common.utils.MemberServiceHelper", "queryByNums", modelId, dimNumber, viewId, numbers);
        } catch (Exception e) {
            // Any exception from the reflective call is logged and rethrown as a KDBizException
            // that carries only its message, so the original cause is not chained.
            log.error(e);
            throw new KDBizException(e.getMessage());
        }
    }

}
