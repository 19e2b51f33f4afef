package com.shop.lib;

import android.content.Context;

/**
 * Holds the distribution channel the app was built for (App passes "80002" at start).
 */
public class ChannelInit {

    private static String channel;

    public static void init(Context context, String channelCode) {
        channel = channelCode;
    }

    public static String getChannel() {
        return channel;
    }
}
