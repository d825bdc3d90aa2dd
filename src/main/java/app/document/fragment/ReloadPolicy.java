package app.document.fragment;

/**
 * How a form screen takes a template it already shows: a forced reload applies it again.
 */
public enum ReloadPolicy {
    NORMAL,
    FORCED;

    public boolean isForced() {
        return this == FORCED;
    }
}
