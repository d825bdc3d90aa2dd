package app.servicenow;

/**
 * Listener for a flag that is switched on or off.
 */
public interface FlagListener {

    /**
     * Called when the flag changes.
     *
     * @param enabled the new state of the flag
     */
    void onFlagChanged(boolean enabled);

}
