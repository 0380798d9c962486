/*
 * Response body with a success flag and an info text; both have only getters and nothing in the
 * class sets them.
 */
package cn.obdatix.audioclip.config;

/**
 * 接口返回：success 表示成功，失败时 info 为原因
 */
public class BaseModel {

    private boolean success;
    private String info;

    public boolean isSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }
}
