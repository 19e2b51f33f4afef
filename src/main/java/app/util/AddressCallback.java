/*
 * Declares a generic callback that receives a single result value.
 */
package app.util;

import java.io.Serializable;

/**
 * Extending Serializable lets implementations go through Java serialization, as long as the state
 * they capture is serializable too.
 */
public interface AddressCallback<T> extends Serializable {

    void onResult(T result);

}
