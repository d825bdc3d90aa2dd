package app.resource;

/**
 * Where a fetched resource stands: still loading, loaded, or failed.
 */
public enum ResourceStatus {
    LOADING,
    SUCCESS,
    ERROR
}
