/*
 * Single-method contract: implementers answer isAvailable() with a boolean.
 */
package app.emptystate;

public interface Checkable2 {
    boolean isAvailable();
}
