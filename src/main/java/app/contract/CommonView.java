package app.contract;

import com.jess.arms.mvp.IView;

public interface CommonView extends IView{
    void showError(String s);
    /**
     * Takes no data and reports an empty result separately from showError.
     */
    void onEmpty();

    /** The seconds left before another code may be requested ("0" when it may). */
    void showCountDown(String seconds);

    /** The server accepted the new pay password. */
    void onPayPasswordSet();
}
