package app.resources2;

/**
 * Style ids of the document screens' dialogs.
 */
public final class StyleIds {
    // The delete-attachment confirmation of an attachment cell (CellsTemplateFragment).
    public static int deleteAttachmentDialog = R.style.DeleteAttachmentDialog;

    private StyleIds() {
    }
}
