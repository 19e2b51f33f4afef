/*
 * Plain callback, not an IView, delivering a list of TimedText items or an error message.
 */
package app.contract;

import java.util.ArrayList;

public interface ListCallback {
  void showItems(ArrayList<app.di.model.TimedText> items);

  void onErrorMessage(String message);
}
