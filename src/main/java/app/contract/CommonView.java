package app.contract;

import com.jess.arms.mvp.IView;

public interface CommonView extends IView{
    void showError(String s);
    /**
     * Takes no data and reports an empty result separately from showError.
     */
    void onEmpty();
}
