package kd.sdk.epm.bgmd.common;

import java.lang.reflect.InvocationTargetException;

import kd.bos.exception.KDBizException;
import kd.sdk.annotation.SdkPublic;

import org.apache.commons.lang3.reflect.MethodUtils;

/**
 * 按类名调用宿主应用中的方法
 * 目标方法按参数的运行时类型匹配，任何失败都以 KDBizException 抛出
 */
@SdkPublic
public final class SdkClassUtils {

    /**
     * 调用静态方法
     *
     * @param className  类名
     * @param methodName 方法名
     * @param args       参数
     * @return 方法的返回值
     */
    public static Object invokeStaticMethod(String className, String methodName, Object... args) {
        try {
            // MethodUtils picks the method by the runtime types of args, so an argument of a
            // subtype can still match a method declared with its supertype.
            return MethodUtils.invokeStaticMethod(Class.forName(className), methodName, args);
        } catch (Exception e) {
            throw failure(e);
        }
    }

    /**
     * 调用实例方法，每次调用新建一个实例
     *
     * @param className  类名，须有无参构造方法
     * @param methodName 方法名
     * @param args       参数
     * @return 方法的返回值
     */
    public static Object invokeMethod(String className, String methodName, Object... args) {
        try {
            // Each call builds a new instance through the public no-argument constructor, so no
            // state carries over between calls.
            return MethodUtils.invokeMethod(Class.forName(className).newInstance(), methodName, args);
        } catch (Exception e) {
            throw failure(e);
        }
    }

    /**
     * A KDBizException thrown by the target passes through as it is; any other failure becomes
     * one carrying the target's message.
     */
    private static KDBizException failure(Exception e) {
        // Reflection wraps whatever the target throws in InvocationTargetException, whose own
        // message is usually null. Unwrapping lets the target's message and exception reach the
        // caller.
        Throwable cause = e instanceof InvocationTargetException ? ((InvocationTargetException) e).getTargetException() : e;
        if (cause instanceof KDBizException) {
            return (KDBizException) cause;
        }
        // Some exceptions, such as NullPointerException, can carry a null message. toString then
        // gives at least the class name.
        KDBizException failure = new KDBizException(cause.getMessage() != null ? cause.getMessage() : cause.toString());
        // Keeps the original exception and its stack trace behind the new one.
        failure.initCause(cause);
        return failure;
    }
}
