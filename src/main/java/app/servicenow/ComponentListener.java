package app.servicenow;

/**
 * Listener that receives the {@link ServiceComponent} once it is ready.
 */
public interface ComponentListener {

    /**
     * Called when the service component is ready.
     *
     * @param serviceComponent the service component
     */
    void onReady(ServiceComponent serviceComponent);

}
