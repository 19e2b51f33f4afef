/*
 * Option that sets only the index; title and subtitle stay null.
 */
package app.model.option;

public class IndexOnlyOption extends Option {

    public IndexOnlyOption(int index) {
        setIndex(index);
    }
}
