package app.core;

/**
 * Layout resource IDs of the checklist cell.
 */
public final class ChecklistLayoutIds {

    /** One item of a checklist cell (ChecklistItemBinding). */
    public static int checklist_item = app.servicenow.R.layout.checklist_item;

}
