package app.servicenow;

/**
 * String resource IDs.
 */
public final class StringIds {

    public static int showMore = R.string.show_more;

}
