/*
 * Constructs an Option with index and title set and no subtitle.
 */
package app.model.option;

public class IndexTitleOption extends Option {

    public IndexTitleOption(int index, String title) {
        setIndex(index);
        setTitle(title);
    }
}
