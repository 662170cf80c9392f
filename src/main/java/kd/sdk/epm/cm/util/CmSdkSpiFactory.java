/*
 * Looks up an SDK service key in a map obtained by reflection from kd.fi.bcm.ServiceFactoryImpl,
 * creates an instance of the class it names and calls the named method on it. Every failure is
 * rethrown as KDBizException, with text built by toString.
 */
package kd.sdk.epm.cm.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

import kd.bos.exception.KDBizException;

import org.apache.commons.beanutils.MethodUtils;

/**
 * SDK服务工厂类
 */
public class CmSdkSpiFactory {

    public static Object invokeBizService(String servicekey, String methodName, Object... varargs) {
        try {
            Map<String, String> serviceMap = (Map) MethodUtils.invokeStaticMethod(Class.forName("kd.fi.bcm.ServiceFactoryImpl"), "getServiceMap", null);
            // A new instance is built through the no-argument constructor on every call. An
            // unknown key yields a null class name, Class.forName rejects it, and the catch block
            // wraps the error.
            return serviceMap == null ? null : MethodUtils.invokeMethod(Class.forName(serviceMap.get(servicekey)).newInstance(), methodName, varargs);
        } catch (Throwable e) {
            throw new KDBizException(toString(e));
        }
    }

    public static String toString(Throwable t) {
        if (null == t) {
            return null;
        } else {
            StringBuilder text = new StringBuilder();
            boolean isTransExcept = t.getStackTrace() == null || t.getStackTrace().length == 0;
            if (isTransExcept) {
                text.append(t.getMessage()).append("\n");
            }

            // The cause's text is added before this throwable's own stack trace, and the recursion
            // ends when no cause is left.
            if (null != t.getCause() && null != t.getCause().getStackTrace() && t.getStackTrace() != null) {
                text.append(toString(t.getCause()) + "\n");
            }

            if (!isTransExcept) {
                try(StringWriter sW = new StringWriter();
                    PrintWriter writer = new PrintWriter(sW)) {
                    t.printStackTrace(writer);
                    text.append(sW);
                } catch (Exception ignored) {
                    // 堆栈写入失败时忽略
                }
            }

            return text.toString();
        }
    }
}
