/*
 * Holds four public static int style values; since they are not final, any code can reassign them.
 */
package factories;

public final class ThemeStyles {
  public static int themeStyleOne = 2132017357;
  public static int themeStyleTwo = 2132017358;
  public static int themeStyleThree = 2132017359;
  public static int themeStyleFour = 2132017360;
}
