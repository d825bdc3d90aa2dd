package app.resources2;

/**
 * Style ids of the document screens' dialogs.
 */
public final class StyleIds {
    // The delete-attachment confirmation of an attachment cell (CellsTemplateFragment).
    public static int deleteAttachmentDialog = R.style.DeleteAttachmentDialog;
    // The calendar list's week day labels.
    public static int CalendarWeekDayText = R.style.CalendarWeekDayText;
    public static int CalendarWeekDayTextPolaris = R.style.CalendarWeekDayTextPolaris;

    private StyleIds() {
    }
}
