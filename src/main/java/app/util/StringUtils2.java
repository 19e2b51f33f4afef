/*
 * Null-safe emptiness checks where null counts as empty. The differently named checks all forward
 * to the three isEmpty overloads. The clipboard copy takes the service from the App instance, so
 * callers pass no context.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.cyvitec.cloud_shop.app.App;

import java.util.Collection;
import java.util.Map;

/**
 * Null and empty checks for texts, lists and maps, and the
 * copy of a text to the clipboard.
 */
public class StringUtils2 {

    public static boolean isEmpty(CharSequence text) {
        // Only the length is tested, so a text made only of spaces is not empty.
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isEmptyText(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isEmptyList(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isListEmpty(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isEmptyCollection(Collection<?> list) {
        return isEmpty(list);
    }

    public static void copy(String text) {
        // When the clipboard service is absent the copy is skipped without any error. "text" is
        // the clip's label, and the copied content is the argument.
        ClipboardManager clipboard = (ClipboardManager) App.getAppInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
