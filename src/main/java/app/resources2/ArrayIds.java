package app.resources2;

/**
 * Ordinal aliases for three array resource ids from R.
 */
public final class ArrayIds {
  public static int arrayIdFirst = R.array.array_id_1;

  public static int arrayIdSecond = R.array.array_id_2;

  public static int arrayIdThird = R.array.array_id_3;

  /** The chart legend's filter chips' default style attributes (BaseFilterChip, ThemedFilterChip). */
  public static int primaryFilterChipTheme = R.attr.primaryFilterChipTheme;
  // The chart report's donut filter chips (DonutChart).
  public static int filterChipArray = R.attr.primaryFilterChipTheme;

  public static int secondaryFilterChipTheme = R.attr.secondaryFilterChipTheme;
}
