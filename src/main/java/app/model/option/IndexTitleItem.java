/*
 * Option carrying an index and title; the subtitle is left null.
 */
package app.model.option;

public class IndexTitleItem extends Option {
    
    public IndexTitleItem(int index, String title) {
        setIndex(index);
        setTitle(title);
    }
    
}
