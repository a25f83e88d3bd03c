/*
 * A one-constant enum that holds mutable socket state shared by all code.
 */
package net.valroza.state;

import com.payu.socketverification.interfaces.PayUSocketEventListener;

public enum SocketSession {
    SINGLETON;

    public int attempts;
    public PayUSocketEventListener listener;
    public boolean active;
}
