/*
 * Keeps a list of User records as JSON under the key users in PrefsStore. addUser drops any entry
 * with the same user name, trims the oldest entries to the new user's account number, appends the
 * user and writes the whole list back. JSON failures are printed and swallowed rather than thrown.
 */
package app.prefs;

import android.content.Context;

import app.util.JsonHelper;

import com.cyvitec.cloud_shop.mvp.model.entity.User;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class UserCache {

    public static void clearUsers(Context context) {
        PrefsStore.remove(context, "users");
    }


    /**
     * Matches on user name, and userId must be non-null. Decrementing i after each removal
     * re-examines the element that shifted into index i, so adjacent duplicates are all removed.
     */
    public static void removeUser(Context context, String userId) {
        List<User> users = getUsers(context);
        if (users == null || users.size() == 0) {
            return;
        }

        for (int i = 0; i < users.size(); i++) {
            if (userId.equals(users.get(i).getUserName())) {
                users.remove(i);
                i--;
            }
        }

        saveUsers(context, users);
    }

    public static List<User> getUsers(Context context) {
        List<User> list = null;
        if (PrefsStore.contains(context, "users")) {
            String value = PrefsStore.getString(context, "users", null);
            try {
                // Returns null, not an empty list, when the key is absent or the JSON fails to
                // parse.
                list = JsonHelper.getMapper().readValue(value, new TypeReference<ArrayList<User>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static void addUser(Context context, User user) {
        if (user == null) {
            return;
        }

        int size = user.getAccountNumber();
        // A non-positive account number still keeps one entry, which is the new user.
        if (size <= 0) size = 1;

        if (user.getUserName() != null) {
            removeUser(context, user.getUserName());
        }

        List<User> users = getUsers(context);
        if (users == null) {
            users = new ArrayList<>();
        }

        // drop the oldest entries so that at most size users remain after adding
        if (users.size() >= size) {
            // With 5 stored users and a size of 3, count is 2 and the loop removes 3 entries,
            // leaving 2, so the list holds 3 after the add.
            int count = users.size() - size;
            for (int i = 0; i <= count; i++) {
                users.remove(0);
            }
        }

        users.add(user);
        saveUsers(context, users);
    }


    public static void saveUsers(Context context, List<User> users) {
        // A null list leaves the stored value untouched.
        if (users == null) {
            return;
        }

        try {
            String value = JsonHelper.getMapper().writeValueAsString(users);
            PrefsStore.put(context, "users", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
