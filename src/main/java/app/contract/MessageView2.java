/*
 * View callbacks for a boxed Boolean result, which can be null, or an error string.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface MessageView2 extends IView {
    void showBoolResult(Boolean flag);
    void showError(String updata);
}
