/* Stand-in for the Baidu Map SDK's CoordType (native SDK, not served here): the coordinate systems the SDK can take. */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
