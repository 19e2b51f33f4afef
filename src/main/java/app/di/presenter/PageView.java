/*
 * Interface of three void callbacks, one of them taking a String.
 */
package app.di.presenter;

public interface PageView {
    void showLoading();
    void showMessage(String message);
    void clear();
}
