package com.google.common.util.concurrent;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableCollection;

/**
 * Runnable that dispatches on kind: 0 runs the AggregateFuture call, any other value runs the
 * Callables call. target and argument must match the casts, or run throws ClassCastException.
 */
public final class d_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public d_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                AggregateFuture.a((AggregateFuture)b, (ImmutableCollection)c);
                break;
            case 1:
            default:
                Callables.a((Supplier)b, (Runnable)c);
                break;
        }

    }
}
