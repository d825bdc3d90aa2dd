package app.resource;

import androidx.annotation.Nullable;

/**
 * The status of a fetched resource, with the error's message when it failed.
 */
public class ResourceState {
    private final ResourceStatus status;
    @Nullable
    private final String message;

    public ResourceState(ResourceStatus status, @Nullable String message) {
        this.status = status;
        this.message = message;
    }

    public ResourceStatus getStatus() {
        return status;
    }

    @Nullable
    public String getMessage() {
        return message;
    }
}
