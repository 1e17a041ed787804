package com.priraro.livefit.mvp.model.entity;

/**
 * 服务器返回数据
 * <p>
 * Envelope of every reply from the app's server, read with Gson:
 * {"code": 200, "msg": "...", "data": ...}. Code 200 means success; data then holds the payload.
 */
public class BaseResponse<T> {

    private int code;       //状态码 200成功

    private String msg;     //提示信息

    private T data;         //数据

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
