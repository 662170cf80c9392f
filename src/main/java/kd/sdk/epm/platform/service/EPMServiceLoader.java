/*
 * Finds service implementations registered per app and version in classpath resource files. It
 * reads every matching file from every classpath root, gathers each class name once in first-seen
 * order, then instantiates each through its no-argument constructor. A read failure or a load
 * failure stops the whole load with ServiceConfigurationError, so a caller gets every registered
 * implementation or none.
 */
package kd.sdk.epm.platform.service;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.Set;

/**
 * 按应用和版本加载服务实现
 * 实现类登记在类路径的 META-INF/epm-services/{appId}/{version}/{接口全名} 文件中，每行一个类名，#后为注释
 */
public class EPMServiceLoader {

    public static final String PREFIX = "META-INF/epm-services/";

    /**
     * 加载服务实现，每次调用新建实例
     *
     * @param clazz 服务接口class
     * @param key   "appId/version"，如 "eb/v1"
     * @param <T>   服务类型
     * @return 登记的实现，按登记顺序；没有登记时为空
     */
    public static <T> Iterable<T> load(Class<T> clazz, String key) {
        // The thread's context loader comes first so that files and classes seen by the calling
        // application are found; the SDK's own loader is the fallback when none is set.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = EPMServiceLoader.class.getClassLoader();
        }
        // LinkedHashSet keeps registration order and drops a class that is named twice, whether in
        // one file or in two.
        Set<String> classNames = new LinkedHashSet<>();
        try {
            Enumeration<URL> files = loader.getResources(PREFIX + key + "/" + clazz.getName());
            while (files.hasMoreElements()) {
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                        // Everything from the first # on is dropped. "a.B # old" gives "a.B", and
                        // a line holding only a comment becomes empty and is skipped.
                        String className = line.replaceAll("#.*", "").trim();
                        if (!className.isEmpty()) {
                            classNames.add(className);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new ServiceConfigurationError(clazz.getName() + ": cannot read " + key, e);
        }
        List<T> services = new ArrayList<>(classNames.size());
        for (String className : classNames) {
            try {
                // Passing true runs the class's static initialisation. The cast turns a class that
                // does not implement the interface into a ClassCastException, which is reported
                // like any other load failure.
                services.add(clazz.cast(Class.forName(className, true, loader).newInstance()));
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new ServiceConfigurationError(clazz.getName() + ": " + className + " cannot be loaded", e);
            }
        }
        return services;
    }
}
