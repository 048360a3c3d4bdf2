/*
 * Empty marker interface with no members.
 */
package io.WINGS.DLogger.storage;

public interface Pass {
}
