package kd.sdk.epm.platform.service;

import java.util.Iterator;

/**
 * SDK服务入口工具
 *
 */
public class SDKServiceProvider {

    private static final String DEFAULT_VERSION = "v1";


    /**
     * 获取对外服务，服务版本默认为v1
     *
     * @param clazz 服务接口class
     * @param appId 服务所属app id
     * @param <T>   服务类型
     * @return 返回服务实例
     */
    public static <T> T getService(Class<T> clazz, String appId) {
        return getService(clazz, appId, DEFAULT_VERSION);
    }


    /**
     * 获取对外服务
     *
     * @param clazz   服务接口class
     * @param appId   服务所属app id
     * @param version 服务版本
     * @param <T>     服务类型
     * @return 返回服务实例
     */
    public static <T> T getService(Class<T> clazz, String appId, String version) {
        // Lookup key is "appId/version", e.g. appId "epm" with default version gives "epm/v1".
        Iterable<T> serviceImpl = EPMServiceLoader.load(clazz, appId + "/" + version);
        Iterator<T> iterator = serviceImpl.iterator();
        // Returns the first implementation found; if several are registered, iteration order
        // decides. Returns null when none exists.
        if (iterator != null && iterator.hasNext()) {
            return iterator.next();
        }
        return null;
    }


}
