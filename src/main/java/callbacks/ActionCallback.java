package callbacks;

/**
 * Called once when the action it was passed with has completed (ActionManager keeps it until the
 * write-back of that action succeeds).
 */
public interface ActionCallback {
    void run();
}
