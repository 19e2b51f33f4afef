/*
 * Plain view contract, not extending IView, for showing timed-text lists or errors.
 */
package app.contract;

import app.di.model.TimedText;

import java.util.ArrayList;

public interface MessageListView {
    void showAdapter(ArrayList<TimedText> timedTextArrayList);
    void showError(String str);
}
