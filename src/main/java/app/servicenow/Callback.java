package app.servicenow;

/**
 * Generic callback
 */
public interface Callback {
    /**
     * Takes no arguments and returns nothing, so any result has to travel through state the
     * implementation captures.
     */
    void run();
}
