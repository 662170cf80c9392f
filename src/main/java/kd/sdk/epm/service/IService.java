/*
 * Contract for a cross-component service: take one typed parameter, return a result.
 */
package kd.sdk.epm.service;

public interface IService<T extends EpmParameter> {
    EpmResult<?> execute(T parameter);
}
