package app.host;

/**
 * A screen its host asks before it acts: whether the screen took the back step itself, and which
 * page is the screen's favorite page.
 */
public interface Checkable {
    /**
     * @return true when the screen went back within itself, false when the host should go back
     */
    boolean navigateBack();

    /**
     * Records the page that finished loading and returns the screen's favorite page.
     */
    String isFavoritePageFinish(String url);
}
