/*
 * View callbacks for the NullBean from a successful submission, or an error string.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;

public interface NullView extends IView {
    void onSubmitSuccess(NullBean bean);

    void showError(String s);
}
