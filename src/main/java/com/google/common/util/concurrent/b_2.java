package com.google.common.util.concurrent;

import android.os.Build;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * Shutdown helpers: each of the three methods runs the same stop-and-wait sequence for a different
 * executor type.
 */
public final class b_2 {
    public static void a(AbstractListeningExecutorService executor) {
        // ForkJoinPool.commonPool() exists only from API 24, so the short-circuit keeps it from
        // being called on older devices. The common pool ignores shutdown, so waiting on it would
        // never end.
        if (Build.VERSION.SDK_INT <= 23 || (Object) executor != ForkJoinPool.commonPool()) {
            if (!executor.isTerminated()) {
                executor.shutdown();
                boolean interrupted = false;
                boolean terminated = false;
                // Waits in one-day slices until termination; there is no overall timeout, so this
                // can block indefinitely.
                while (!terminated) {
                    try {
                        terminated = executor.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // Only the first interrupt escalates to shutdownNow. Waiting continues
                        // afterwards, so the method still returns only once terminated.
                        if (!interrupted) {
                            executor.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // Restores the swallowed interrupt for the caller.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public static void b(ForwardingExecutorService executor) {
        if (Build.VERSION.SDK_INT <= 23 || (Object) executor != ForkJoinPool.commonPool()) {
            if (!executor.isTerminated()) {
                executor.shutdown();
                boolean interrupted = false;
                boolean terminated = false;
                while (!terminated) {
                    try {
                        terminated = executor.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            executor.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public static void c(ForwardingListeningExecutorService executor) {
        if (Build.VERSION.SDK_INT <= 23 || (Object) executor != ForkJoinPool.commonPool()) {
            if (!executor.isTerminated()) {
                executor.shutdown();
                boolean interrupted = false;
                boolean terminated = false;
                while (!terminated) {
                    try {
                        terminated = executor.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            executor.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
