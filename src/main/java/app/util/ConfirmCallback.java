/*
 * Declares a generic confirm/cancel callback for a choice that either returns a value or is
 * dismissed.
 */
package app.util;

import java.io.Serializable;

/**
 * Implementations can be serialized only if everything they capture is serializable too.
 */
public interface ConfirmCallback<T> extends Serializable {

    void onConfirm(T result);

    void onCancel();

}
