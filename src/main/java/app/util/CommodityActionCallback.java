package app.util;

/**
 * Result of adding a group-buy item to the cart (CartHelper): onStart when it was added, onStop
 * when it is sold out (W0022), onCodeW0023 and onCodeW0026 when the offer has expired or is no
 * longer valid.
 */
public interface CommodityActionCallback {

    void onStart();

    void onStop();

    void onCodeW0023();

    void onCodeW0026();
}
