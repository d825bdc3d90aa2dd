package app.visualization;

import androidx.annotation.Nullable;

import app.resource.ResourceState;
import app.resource.ResourceStatus;

/**
 * A fetched value with the state of its fetch: loading (no data yet), loaded (the data), or failed
 * (the error's message in the state).
 */
public class Resource<T> {
    private final ResourceState state;
    @Nullable
    private final T data;

    public Resource(ResourceState state, @Nullable T data) {
        this.state = state;
        this.data = data;
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(new ResourceState(ResourceStatus.LOADING, null), null);
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(new ResourceState(ResourceStatus.SUCCESS, null), data);
    }

    public static <T> Resource<T> error(@Nullable String message) {
        return new Resource<>(new ResourceState(ResourceStatus.ERROR, message), null);
    }

    public ResourceState getState() {
        return state;
    }

    @Nullable
    public T getData() {
        return data;
    }

    public boolean isError() {
        return state.getStatus() == ResourceStatus.ERROR;
    }
}
