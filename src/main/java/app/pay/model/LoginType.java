/*
 * Maps five login modes to an integer code and a short text tag, with lookup by code.
 */
package app.pay.model;

/**
 * 登录类型<br>
 * 0 SMS<br>
 * 1 PASSWORD<br>
 * 2 SMS<br>
 * 3 PASSWORD<br>
 * 4 OPEN_ID<br>
 */
public enum LoginType {
    /**
     * 短信登陆状态
     */
    LOGIN(0, "SMS"),
    /**
     * 密码登陆状态
     */
    LOGIN_PASSWORD(1, "PASSWORD"),
    /**
     * 忘记密码-手机验证码
     */
    FORGOT_PASSWORD(2, "SMS"),
    PASSWORD(3, "PASSWORD"),
    /**
     * 绑定
     */
    BINDING(4, "OPEN_ID");

    private int code;
    private String msg;

    LoginType(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Scans values() and returns the first constant whose code matches. An unknown code such as 5
     * yields null, not a default. Tags repeat, so only the code identifies a constant.
     */
    public static LoginType fromCode(int code) {
        for (LoginType t : values()) {
            if (t.getCode() == code) {
                return t;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
