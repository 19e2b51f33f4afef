package app.di.model;

/**
 * One search-history entry from SearchHistoryStore: the text and the timestamp key it was saved
 * under.
 */
public class TimedText {
    private final String time;

    private final String content;

    public TimedText(String time, String content) {
        this.time = time;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
