package app.attachment;

/**
 * A screen that can be asked to load its content again (BrowserFragment).
 */
public interface ReloadListener {
    void onReloadRequested();
}
