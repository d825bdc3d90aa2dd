package app.accessibility4;

import java.util.Comparator;

/**
 * Compares {@link Timestamped} items for sorting by ascending timestamp.
 */
public class TimestampComparator implements Comparator<Timestamped> {
    @Override
    public int compare(Timestamped lhs, Timestamped rhs) {
        // Long.compare avoids the overflow that subtracting two long timestamps can cause.
        return Long.compare(lhs.getTimestamp(), rhs.getTimestamp());
    }
}
