package app.core;

import app.servicenow.IdSetA;

/**
 * Font resource IDs of the icon fonts (IconFont). The values are IdSetA's pinned font ids, which
 * follow the fonts' names in order.
 */
public final class FontRes {

    public static int chesterChatBotIconV2 = IdSetA.idA;
    public static int fontAwesome = IdSetA.idB;
    public static int fontAwesomePro = IdSetA.idC;
    public static int glyphicons = IdSetA.idD;
    public static int icomoon = IdSetA.idE;
    public static int icomoonFree = IdSetA.idF;
    public static int icomoonTabBarSelected = IdSetA.idG;
    public static int icomoonTabBarUnselected = IdSetA.idH;
    public static int nowMobileIconsNavBar = IdSetA.idL;
    public static int nowMobileIconsButtons = IdSetA.idI;
    public static int nowMobileIconsCards = IdSetA.idJ;
    public static int nowMobileIconsHardcoded = IdSetA.idK;
}
