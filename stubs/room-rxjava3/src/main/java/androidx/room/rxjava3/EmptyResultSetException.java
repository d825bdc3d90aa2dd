/*
 * Stand-in for the exception of androidx.room:room-rxjava3, which Maven Central does not serve:
 * the error a Room Single query gives when its query returns no result, as the generated DAOs
 * of this tree throw it.
 */
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
