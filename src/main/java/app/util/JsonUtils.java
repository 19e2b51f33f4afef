/*
 * Parses the JSON string anew on each call and reads one top-level field. On malformed JSON or a
 * missing key, the JSONException is printed and the default is returned: false for a boolean, null
 * for a string.
 */
package app.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static boolean getBooleanField(String jsonStr,String key){
        boolean result = false;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            result = jsonObject.getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getStringField(String jsonStr,String key){
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            result = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
