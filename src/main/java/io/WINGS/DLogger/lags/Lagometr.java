/*
 * Measures ticks per second: the scheduler calls run once per tick to store a nanoTime stamp in a
 * 100-slot ring, and getTPS works from the span of the stored samples.
 */
package io.WINGS.DLogger.lags;

public class Lagometr implements Runnable {
    private static final long[] TICKS = new long[100];
    private static volatile int count;

    @Override
    public void run() {
        TICKS[count % TICKS.length] = System.nanoTime();
        count++;
    }

    public static double getTPS() {
        int ticked = count, recorded = Math.min(ticked, TICKS.length);
        // Example: 100 samples spanning 4.95 s give 99 intervals, and 99 / 4.95 = 20 TPS; with
        // fewer than two samples it returns 0.
        return recorded < 2 ? 0 : (recorded - 1) * 1e9 / (TICKS[(ticked - 1) % TICKS.length] - TICKS[(ticked - recorded) % TICKS.length]);
    }
}
