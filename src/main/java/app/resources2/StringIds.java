package app.resources2;

/**
 * Ordinal aliases for six string resource ids from R.
 */
public final class StringIds {
  public static int stringIdFirst = R.string.string_id_1;

  public static int stringIdSecond = R.string.string_id_2;

  public static int stringIdThird = R.string.string_id_3;

  public static int stringIdFourth = R.string.string_id_4;

  public static int stringIdFifth = R.string.string_id_5;

  public static int stringIdSixth = R.string.string_id_6;
  public static int isTablet = R.bool.isTablet;
}
