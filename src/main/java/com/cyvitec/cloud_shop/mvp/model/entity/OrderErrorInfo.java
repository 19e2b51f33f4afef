/*
 * Holds an order error's integer code and the cart ids it concerns, and turns the code into text
 * through ResourceUtils; errorMsg only keeps the last text resolved.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import android.content.Context;

import com.cyvitec.cloud_shop.R;

import app.util.ResourceUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OrderErrorInfo implements Serializable {
    public static final int ERROR_CODE_CHANGE = 1;
    public static final int ERROR_CODE_LIMIT = 2;

    private int errorCode;
    private List<String> errorShoppingCartIds;
    private String errorMsg;

    /**
     * Leaves errorMsg null until getErrorMsg(Context) runs.
     */
    public OrderErrorInfo(int errorCode, List<String> errorShoppingCartIds) {
        this.errorCode = errorCode;
        this.errorShoppingCartIds = errorShoppingCartIds;
    }

    /**
     * Codes 1 and 2 pick their own string resource, while any other code, such as 0 or 3, falls to
     * the shared default text.
     */
    public String getErrorMsg(Context context) {
        switch (errorCode) {
            case ERROR_CODE_CHANGE:
                errorMsg = ResourceUtils.getStringSafe(context, R.string.string_order_err_code_1);
                break;
            case ERROR_CODE_LIMIT:
                errorMsg = ResourceUtils.getStringSafe(context, R.string.string_order_err_code_2);
                break;
            default:
                errorMsg = ResourceUtils.getStringSafe(context, R.string.string_order_err_code_other);
                break;
        }

        return errorMsg;
    }
}
