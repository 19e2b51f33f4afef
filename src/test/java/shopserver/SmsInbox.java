package shopserver;

import java.util.Map;

/** Test helper: the code the server stand-in last sent to a phone, read as the user reads the SMS. */
public final class SmsInbox {
    private SmsInbox() {
    }

    public static String code(ShopServer server, String phone) {
        synchronized (server.store) {
            for (Map.Entry<String, String> e : server.store.smsCodes.entrySet()) {
                if (e.getKey().startsWith(phone + "|")) {
                    return e.getValue().split("\\|")[0];
                }
            }
        }
        return null;
    }
}
