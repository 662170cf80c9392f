package kd.sdk.epm.business.servicehelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import kd.bos.exception.KDBizException;
import kd.bos.olap.dataSources.SelectCommandInfo;
import kd.sdk.annotation.SdkPublic;

/**
 * Thin SDK facade that reaches the budget module's helper by reflection, so this package needs no
 * compile-time dependency on it.
 */
@SdkPublic
public class EbOlapServiceHelper {

    /**
     * 通过反射调用预算模块中的同名服务
     */
    public static Map<String, Object> queryDataReByConn(SelectCommandInfo queryInfo, String cubecatalog) {
        try {
            // The class name must match the target exactly; a rename there surfaces as
            // ClassNotFoundException wrapped in RuntimeException.
            Class<?> helper = EbOlapServiceHelper.getClass("kd.epm.eb.business.servicehelper.EbOlapServiceHelper");
            Method method = EbOlapServiceHelper.getMethod(helper, "queryDataReByConn", SelectCommandInfo.class, String.class);
            // Null receiver means the target must be static; the cast is unchecked and fails only
            // when the caller reads entries.
            return (Map<String, Object>) method.invoke(null, queryInfo, cubecatalog);
        } catch (Exception e) {
            // A business exception thrown by the target passes through unchanged so callers still
            // see the original message. Other failures are wrapped as unchecked; an
            // InvocationTargetException keeps the real cause inside.
            if (e instanceof InvocationTargetException && e.getCause() instanceof KDBizException) {
                throw (KDBizException) e.getCause();
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Protected so a subclass can substitute how the class is located.
     */
    protected static Class<?> getClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    protected static Method getMethod(Class<?> clazz, String methodName, Class<?>... args)
            throws NoSuchMethodException {
        // getDeclaredMethod finds only methods declared on that class, not inherited ones, and
        // needs the exact parameter types.
        return clazz.getDeclaredMethod(methodName, args);
    }
}
