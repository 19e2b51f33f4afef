package shopserver;

import java.util.List;
import java.util.Map;

/** Test helper: the shop takes every good out of a flash sale, as its staff would between two looks at the app. */
public final class FlashSales {
    private FlashSales() {
    }

    public static void empty(ShopServer server, String promotionId) {
        synchronized (server.store) {
            for (Map<String, Object> f : server.store.list("flashSales")) {
                if (promotionId.equals(ShopServer.str(f.get("promotionId")))) {
                    ((List<?>) f.get("items")).clear();
                }
            }
        }
    }
}
