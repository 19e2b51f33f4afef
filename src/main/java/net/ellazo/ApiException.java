/*
 * Checked exception that carries the server's message when a response reports failure.
 */
package net.ellazo;

public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
