/*
 * Maps order status codes, given as strings, to display text and hex colour strings. Order type
 * "3" uses its own pickup-style wording and colours; every other type, including null, uses the
 * normal delivery mapping. The ByType methods choose the mapping and the other methods do the
 * lookup.
 */
package app.util;

/**
 * 订单状态工具类
 */
public class OrderStatusUtils {

    /**
     * 获取订单状态文字
     *
     * @param status 订单状态码
     * @return 对应的状态文字
     */
    public static String getStatusText(String status) {
        // A null status throws NullPointerException in a string switch; unknown codes return an
        // empty string.
        switch (status) {
            case "0":
                return "已取消";
            case "1":
                return "待支付";
            case "2":
                return "待拣货";
            case "3":
                return "出库中";
            case "4":
                return "待配送";
            case "5":
                return "配送中";
            case "6":
                return "配送成功";
            case "7":
                return "配送失败";
            default:
                return "";
        }
    }

    /**
     * 获取订单状态颜色
     *
     * @param status 订单状态码
     * @return 对应的颜色值
     */
    public static String getStatusColor(String status) {
        // Codes 1 to 5 and 7 are green, while 0, 6 and unknown codes are grey.
        switch (status) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "7":
                return "#3DCD00";
            case "0":
            case "6":
            default:
                return "#999999";
        }
    }
    /**
     * 根据订单类型获取状态文字
     *
     * @param orderType 订单类型
     * @param status 订单状态码
     * @return 对应的状态文字
     */
    public static String getStatusTextByType(String orderType, String status) {
        // Comparing on the literal lets a null orderType fall through to the normal mapping.
        // Example: type "3" with status "4" gives 待提货, while any other type gives 待配送.
        if ("3".equals(orderType)) {
            return getReturnStatusText(status);
        }
        return getStatusText(status);
    }

    /**
     * 根据订单类型获取状态颜色
     *
     * @param orderType 订单类型
     * @param status 订单状态码
     * @return 对应的颜色值
     */
    public static String getStatusColorByType(String orderType, String status) {
        if ("3".equals(orderType)) {
            return getReturnStatusColor(status);
        }
        return getStatusColor(status);
    }

    /**
     * 获取订单类型为3时的状态文字（提货）
     *
     * @param status 订单状态码
     * @return 对应的状态文字
     */
    public static String getReturnStatusText(String status) {
        // Codes 2 to 5 all collapse into the same 待提货 text.
        switch (status) {
            case "0":
                return "已取消";
            case "1":
                return "待支付";
            case "2":
            case "3":
            case "4":
            case "5":
                return "待提货";
            case "6":
                return "已提货";
            case "7":
                return "提货失败";
            default:
                return "";
        }
    }

    /**
     * 获取订单类型为3时的状态颜色
     *
     * @param status 订单状态码
     * @return 对应的颜色值
     */
    public static String getReturnStatusColor(String status) {
        // Unlike the normal mapping, codes 2 to 5 and 7 are red and only code 1 is green.
        switch (status) {
            case "1":
                return "#3DCD00";
            case "2":
            case "3":
            case "4":
            case "5":
            case "7":
                return "#FF0000";
            case "0":
            case "6":
            default:
                return "#999999";
        }
    }
}
