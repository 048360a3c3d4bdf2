/*
 * Computes the TPS once, when the interface initializes, along with 100 minus five times it; for
 * example, 19 TPS gives 5.0.
 */
package io.WINGS.DLogger.TPS;

import java.util.Locale;

import io.WINGS.DLogger.lags.Lagometr;

public interface Percentage {
    double tps = Lagometr.getTPS();
    double percentage = Double.valueOf(String.format(Locale.ROOT, "%.2f", 100.0 - (tps * 5)));

}
