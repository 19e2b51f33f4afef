/*
 * View callbacks for the loaded flash tabs or an error message string.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.FlashTabBean;

import java.util.List;

public interface FlashTabView extends IView {
    void showFlashTabs(List<FlashTabBean>list);
    void showError(String s);

}
