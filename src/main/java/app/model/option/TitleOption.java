/*
 * Option that sets only the title, so its index stays 0.
 */
package app.model.option;

public class TitleOption extends Option {

    public TitleOption(String title) {
        setTitle(title);
    }
}
