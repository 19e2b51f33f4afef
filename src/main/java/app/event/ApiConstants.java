/*
 * Holds the server base URL and an upload URL; uploadUrl is fixed when the class loads.
 */
package app.event;

public class ApiConstants {
    public static String baseUrl="https://shop.example";
    public static String  uploadUrl=baseUrl+"/gateXdApi/xdUpload/restUpload";
}
