/*
 * Generic response wrapper whose data type T is chosen at the use site; success, msg and data have
 * getters only, with no setters here.
 */
package cn.obdatix.audioclip.config;

/**
 * 接口返回：success 表示成功，data 为数据，失败时 msg 为原因
 */
public class BaseVipModel<T> {

    private boolean success;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
