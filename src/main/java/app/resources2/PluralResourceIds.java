package app.resources2;

/**
 * Plural resources of the duration texts (DateTimeUtils) and the portal menu's badge.
 */
public final class PluralResourceIds {
    public static int hours = R.plurals.hours;

    public static int minutes = R.plurals.minutes;

    public static int seconds = R.plurals.seconds;

    public static int velvirex_navigation_menu_badge_content_description_template = R.plurals.velvirex_navigation_menu_badge_content_description_template;
}
