/*
 * Serializable callback with start and stop notifications.
 */
package app.util;

import java.io.Serializable;

/**
 * 回调接口
 */
public interface Listener extends Serializable {
    void onStart();

    void onStop();
}
