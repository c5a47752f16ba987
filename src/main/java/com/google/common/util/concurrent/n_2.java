package com.google.common.util.concurrent;

import com.google.common.base.Supplier;

public final class n_2 implements Supplier {
    public final int a;
    public final int b;

    /**
     * Stripe count comes first but is stored in b. Mode 0 calls Striped.a and any other mode calls
     * Striped.c.
     */
    public n_2(int stripes, int mode) {
        this.a = mode;
        this.b = stripes;
    }

    @Override
    public final Object get() {
        switch (a) {
            case 0:
                return Striped.a(b);
            case 1:
            default:
                return Striped.c(b);
        }
    }
}
