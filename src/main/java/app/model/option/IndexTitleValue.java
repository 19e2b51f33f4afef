/*
 * Option with index and title set; its subtitle stays null.
 */
package app.model.option;

public class IndexTitleValue extends Option {

    public IndexTitleValue(int index, String title) {
        setIndex(index);
        setTitle(title);
    }
}
