/*
 * Declares a single constant, CFGver, set to 4; interface fields are implicitly public static
 * final.
 */
package io.WINGS.DLogger.storage;

public interface IS {
    final int CFGver = 4;
}
