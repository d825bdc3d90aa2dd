package app.resources2;

/**
 * Style ids of the form's sheets read by name.
 */
public final class QuestionnaireViewStyles {
    /** The typed-name signature sheet, shown over the whole screen. */
    public static int FullscreenDialogTheme = R.style.FullscreenDialogTheme;
}
