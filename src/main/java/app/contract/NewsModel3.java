/*
 * Marker model contract declaring no methods beyond what IModel provides.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

public interface NewsModel3 extends IModel {
}
