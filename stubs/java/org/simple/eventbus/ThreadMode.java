// Stand-in for AndroidEventBus (org.simple.eventbus), a library no registry here serves: the thread a
// subscriber method is called on.
package org.simple.eventbus;

public enum ThreadMode {
    /** The main thread: at once when posted from it, else queued to it. */
    MAIN,
    /** The posting thread. */
    POST,
    /** A background thread. */
    ASYNC
}
