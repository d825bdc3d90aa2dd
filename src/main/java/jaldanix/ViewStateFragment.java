package jaldanix;

/**
 * Holder of the ViewState contract that document screens implement.
 */
public final class ViewStateFragment {
    private ViewStateFragment() {
    }

    /** A screen that keeps a view state of its own (document screens). */
    public interface ViewState {
    }
}
