/*
 * Generic serializable wrapper pairing a payload with a nested result status. The one-argument
 * constructor marks success with no message or code, and the two-string constructor marks failure
 * with a null payload.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    public BaseResponse(T data) {
        this.data = data;
        result = new result(true, null, null);
    }

    public T getData() {
        return data;
    }

    /**
     * Returns null after the no-argument constructor until setResult runs, so callers reading
     * success must allow for that.
     */
    public BaseResponse.result getResult() {
        return result;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setResult(BaseResponse.result result) {
        this.result = result;
    }

    /**
     * 描    述：返回实体基类
     */
    private T data;
    private result result;

    /**
     * Takes the message first, then the code, in the same order the result constructor stores
     * them.
     */
    public BaseResponse(String msg, String code) {
        data = null;
        result = new result(false, msg, code);
    }

    public static class result {
        public boolean success;
        public String msg;
        public String code;

        public result(boolean success, String msg, String code) {
            this.success = success;
            this.msg = msg;
            this.code = code;
        }

        public result() {
        }
    }

    public BaseResponse() {
    }

}
