/*
 * Checks that OrderStatusUtils turns a status code string into its display text and colour, and
 * that an unknown code such as "9" gives empty text.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OrderStatusUtilsTest {

    @Test
    public void statusCodesGiveTheirTextAndColour() {
        assertEquals("待支付", OrderStatusUtils.getStatusText("1"));
        assertEquals("配送中", OrderStatusUtils.getStatusText("5"));
        assertEquals("", OrderStatusUtils.getStatusText("9"));
        assertEquals("#3DCD00", OrderStatusUtils.getStatusColor("7"));
        assertEquals("#999999", OrderStatusUtils.getStatusColor("6"));
    }
}
