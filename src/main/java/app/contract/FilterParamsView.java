/*
 * View callback receiving a String-to-Object map of filter parameters.
 */
package app.contract;

import com.jess.arms.mvp.IView;

import java.util.Map;

public interface FilterParamsView extends IView {
    void showFilterParams(Map<String,Object> filter);
}
