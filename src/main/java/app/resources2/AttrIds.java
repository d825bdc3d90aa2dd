package app.resources2;

/**
 * Ordinal aliases for three animation resource ids from R: the slide in and out of
 * ViewBindingAdapters' slideAnimateIsVisible, and the debug drawer's timeline animation.
 */
public final class AttrIds {
  public static int attrIdFirst = R.anim.slide_in;

  public static int attrIdSecond = R.anim.slide_out;

  public static int timelineAnimation = R.anim.timeline_reveal;
}
