/*
 * Declares an empty final class with no fields or methods.
 */
package app.accessibility4;

public final class Constants {
}
