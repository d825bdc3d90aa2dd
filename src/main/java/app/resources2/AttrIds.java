package app.resources2;

/**
 * Ordinal aliases for three attribute resource ids from R.
 */
public final class AttrIds {
  public static int attrIdFirst = R.attr.attr_id_1;

  public static int attrIdSecond = R.attr.attr_id_2;

  public static int attrIdThird = R.attr.attr_id_3;
}
