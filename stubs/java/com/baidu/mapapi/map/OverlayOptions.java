/* Stand-in for the Baidu Map SDK (native SDK and map renderer, not served here): the options an overlay is made from. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
