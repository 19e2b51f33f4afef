/*
 * Option that sets index and title, leaving the subtitle null.
 */
package app.model.option;

public class IndexTitleEntry extends Option {
    
    public IndexTitleEntry(int index, String title) {
        setIndex(index);
        setTitle(title);
    }
}
