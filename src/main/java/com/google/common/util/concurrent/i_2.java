package com.google.common.util.concurrent;

import java.util.concurrent.Callable;

/**
 * Runnable that dispatches on kind: 0 runs the adapter call, any other value runs the
 * WrappingExecutorService call. Note the constructor takes target before kind.
 */
public final class i_2 implements Runnable {
    public final int a;
    public final Object b;

    public i_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                JdkFutureAdapters.ListenableFutureAdapter.a((JdkFutureAdapters.ListenableFutureAdapter)b);
                break;
            case 1:
            default:
                WrappingExecutorService.a((Callable)b);
                break;
        }

    }
}
