package app.resources2;

/**
 * Plural resources of the duration texts (DateTimeUtils).
 */
public final class PluralResourceIds {
    public static int hours = R.plurals.hours;

    public static int minutes = R.plurals.minutes;

    public static int seconds = R.plurals.seconds;
}
