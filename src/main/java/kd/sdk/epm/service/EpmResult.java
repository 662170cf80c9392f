/*
 * Wraps one result value of a cross-component call. data stays null until it is set or given to
 * the constructor.
 */
package kd.sdk.epm.service;

/**
 * 跨组件服务的结果
 *
 * @param <T> 结果数据的类型
 */
public class EpmResult<T> {

    private T data;

    public EpmResult() {
    }

    public EpmResult(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
