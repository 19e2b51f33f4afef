/*
 * Option built from an index alone; its title and subtitle remain null.
 */
package app.model.option;

public class IndexOption extends Option {
    
    public IndexOption(int index) {
        setIndex(index);
    }
    
}
