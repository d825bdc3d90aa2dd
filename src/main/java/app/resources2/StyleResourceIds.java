/*
 * Holds style ids and plural ids in public static fields that any code may reassign. Literal ids
 * come first, then named fields copied from this package's R plurals when the class initializes.
 * Some named fields copy the same plural entry under two names.
 */
package app.resources2;

public final class StyleResourceIds {
    /**
     * resIdA to resIdE run from 2131886108 to 2131886113 but skip 2131886112 between resIdD and
     * resIdE.
     */
    public static int resIdA = 2131886108;

    public static int resIdB = 2131886109;

    public static int resIdC = 2131886110;

    public static int resIdD = 2131886111;

    public static int resIdE = 2131886113;

    /**
     * The lowercase ids start at 2131886080 and end at 2131886107, one below resIdA, skipping
     * 2131886098 after resIdLowerR and 2131886105 after resIdLowerX.
     */
    public static int resIdLowerA = 2131886080;

    public static int resIdLowerB = 2131886081;

    public static int resIdLowerC = 2131886082;

    public static int resIdLowerD = 2131886083;

    public static int resIdLowerE = 2131886084;

    public static int resIdLowerF = 2131886085;

    public static int resIdLowerG = 2131886086;

    public static int resIdLowerH = 2131886087;

    public static int resIdLowerI = 2131886088;

    public static int resIdLowerJ = 2131886089;

    public static int resIdLowerK = 2131886090;

    public static int resIdLowerL = 2131886091;

    public static int resIdLowerM = 2131886092;

    public static int resIdLowerN = 2131886093;

    public static int resIdLowerO = 2131886094;

    public static int resIdLowerP = 2131886095;

    public static int resIdLowerQ = 2131886096;

    public static int resIdLowerR = 2131886097;

    public static int resIdLowerS = 2131886099;

    public static int resIdLowerT = 2131886100;

    public static int resIdLowerU = 2131886101;

    public static int resIdLowerV = 2131886102;

    public static int resIdLowerW = 2131886103;

    public static int resIdLowerX = 2131886104;

    public static int resIdLowerY = 2131886106;

    public static int resIdLowerZ = 2131886107;

  // Named plural ids read by the charts and the maps.
  public static int durationDays = R.plurals.duration_days;
  /**
   * The four duration plurals are copied again into the Abbrev fields further down, so each of
   * these entries has two fields.
   */
  public static int durationHours = R.plurals.duration_hours;
  public static int durationMinutes = R.plurals.duration_minutes;
  public static int durationSeconds = R.plurals.duration_seconds;
  /**
   * days, hours, minutes and seconds are different plural entries from the duration_ ones above.
   */
  public static int days = R.plurals.days;
  public static int hours = R.plurals.hours;
  public static int minutes = R.plurals.minutes;
  public static int seconds = R.plurals.seconds;
  public static int travel_time_hours = R.plurals.travel_time_hours;
  public static int travel_time_minutes = R.plurals.travel_time_minutes;
  /**
   * Same entry as durationDays; the next three Abbrev fields likewise match durationHours,
   * durationMinutes and durationSeconds.
   */
  public static int pluralDaysAbbrev = R.plurals.duration_days;
  public static int pluralHoursAbbrev = R.plurals.duration_hours;
  public static int pluralMinutesAbbrev = R.plurals.duration_minutes;
  public static int pluralSecondsAbbrev = R.plurals.duration_seconds;
  /**
   * Same entry as seconds, not as durationSeconds.
   */
  public static int pluralSeconds = R.plurals.seconds;
  public static int plural = R.plurals.text_navigation_item_count_pct;
  // The attachment screens' summary of a finished multi-file upload.
  public static int files_uploaded = R.plurals.files_uploaded;
  // The banner's display time on the settings screen.
  public static int temporary_banner_duration = R.plurals.temporary_banner_duration;
  // The calendar template's day description: its event count.
  public static int dayIndicationsCount = R.plurals.calendar_events_count;
  // The Settings tab's instance count (SettingsFragment).
  public static int instance_count = R.plurals.instance_count;
}
