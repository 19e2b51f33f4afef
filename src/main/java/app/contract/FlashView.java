/*
 * View callbacks for the loaded flash items or an error message string.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.FlashListBean;

import java.util.List;

public interface FlashView extends IView {
    void showFlashList(List<FlashListBean>list);
    void showError(String s);

}
