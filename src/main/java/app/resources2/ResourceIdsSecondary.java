package app.resources2;

/**
 * Values rise from 2131689474 to 2131689485, skipping 2131689477 and 2131689483; no two are equal.
 */
public final class ResourceIdsSecondary {
    public static int resIdA = 2131689474;

    public static int resIdB = 2131689475;

    public static int resIdC = 2131689476;

    public static int resIdD = 2131689478;

    public static int resIdE = 2131689479;

    public static int resIdF = 2131689480;

    public static int resIdG = 2131689481;

    public static int resIdH = 2131689482;

    public static int resIdI = 2131689484;

    public static int resIdJ = 2131689485;

    public static int menuPreviewMedia = R.menu.menu_preview_media;
    // The pick list's search and done menu (MultiselectActivity).
    public static int menuMultiselect = R.menu.menu_multiselect;

    // The form screen's toolbar menu (DocumentFragment).
    public static int DOCUMENT_MENU = R.menu.document_menu;

    // The outbox screen's menu with its sync action (OutboxFragment).
    public static int outbox_menu = R.menu.outbox_menu;
    // The reports screen's menu.
    public static int reportsMenu = R.menu.reports_menu;
    // The calendar list's menu.
    public static int calendar_menu = R.menu.calendar_menu;
    // The calendar template's quick-action menu (Calendar2TemplateFragment).
    public static int menu_quick_action_bar = R.menu.menu_quick_action_bar;
}
