package com.cyvitec.cloud_shop.app.update.listener;

/**
 * Told which button of the update dialog the user pressed: UPDATE or CANCEL.
 */
public interface OnButtonClickListener {

    int UPDATE = 0;
    int CANCEL = 1;

    default void onButtonClick(int id) {
    }
}
