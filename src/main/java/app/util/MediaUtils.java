/*
 * Formats media durations and reads a media source's length through MediaMetadataRetriever.
 */
package app.util;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * 多媒体处理
 *
 */
public class MediaUtils {
    /**
     * 毫秒转化为 分'秒" 格式
     *
     * @param duration 时长(毫秒)
     */
    public static String formatDuration(long duration) {
        if (duration == 0) {
            return "00:00";
        } else {
            // Whole seconds are split into minutes and seconds, so 125000 ms gives 125 s, 2
            // minutes and 5 seconds, which is 02'05". Minutes are taken modulo 60.
            int seconds = (int) (duration / 1000);
            int secs = seconds % 60;
            int minutes = (seconds / 60) % 60;
            int hours = seconds / 3600;

            return String.format("%02d'%02d\"", minutes, secs);
        }
    }

    public static long getDuration(String url) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String dur;
        try {
            if (url != null) {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mmr.setDataSource(url, headers);
            }

            // Any exception while setting the source or reading metadata returns 0, and the
            // retriever is released in the finally block in every case.
            dur = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {
            return 0;
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                // nothing more to free
            }
        }

        // A missing or empty duration also yields 0; otherwise the metadata value is parsed as
        // milliseconds.
        if (StringUtils2.isEmpty(dur)) {
            return 0;
        }

        return Long.parseLong(dur);
    }
}
