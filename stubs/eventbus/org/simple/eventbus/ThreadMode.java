// Stand-in for AndroidEventBus (org.simple.eventbus): the thread a subscriber method is called on.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread (at once when posted there, else through a main-looper Handler). */
    MAIN,
    /** On the posting thread. */
    POST,
    /** On a background thread. */
    ASYNC
}
