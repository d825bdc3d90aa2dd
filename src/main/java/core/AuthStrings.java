package core;

import app.resources2.R;

/**
 * Text of the login screens, by use.
 */
public final class AuthStrings {
    public static int fallbackMessage = R.string.auth_fallback_message;
    public static int loadingMessage = R.string.auth_loading_message;
}
