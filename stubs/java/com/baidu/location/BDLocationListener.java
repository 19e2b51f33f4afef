/* Stand-in for the Baidu Location SDK (native SDK and a device, not served here): the older interface that hears location fixes. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
