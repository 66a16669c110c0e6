/*
 * call builds a new ReplyProxy around the boundary object every time it runs. kind is stored but
 * not read by call, so every instance acts the same.
 */
package peer;

import app.wrap.ReplyProxy;

import java.util.concurrent.Callable;

/**
 * Makes the peer object of a boundary object on first use (kind 1: the reply proxy of a
 * JavaScript message).
 */
public class ReplyProxyFactory implements Callable<Object> {
    public final int kind;
    public final Object boundary;

    public ReplyProxyFactory(int kind, Object boundary) {
        this.kind = kind;
        this.boundary = boundary;
    }

    @Override
    public Object call() {
        return new ReplyProxy(boundary);
    }
}
