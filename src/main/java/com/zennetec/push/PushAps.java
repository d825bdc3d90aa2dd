package com.zennetec.push;

/**
 * The "aps" part of a push message (JSON): the alert's title and body and the category.
 */
public class PushAps {

    public Alert alert;
    public String category;

    public static class Alert {
        public String title;
        public String body;
    }
}
