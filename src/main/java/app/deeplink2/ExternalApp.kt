/*
 * Maps URL schemes to external apps, each with a display name and an Android package name, and
 * finds which app a URL targets by matching the start of the URL against each scheme.
 */
package app.deeplink2

enum class ExternalApp(val scheme: String, val displayName: String, val packageName: String) {
    SLACK("slack://", "Slack", "com.Slack"),
    LINKED_IN("linkedin://", "LinkedIn", "com.linkedin.android"),
    FIDELITY("netbenefits://", "Fidelity", "com.fidelity.wi.activity"),
    ZOOM("zoomus://", "Zoom", "us.zoom.videomeetings"),
    TABLEAU("tableau://", "Tableau", "com.Tableau.TableauApp"),
    TEAMS("msteams://", "Teams", "com.microsoft.teams"),
    TWITTER("twitter://", "Twitter", "com.twitter.android"),
    FITBIT("fitbit://", "Fitbit", "com.fitbit.FitbitMobile"),
    FACEBOOK("fb://", "Facebook", "com.facebook.katana"),
    MESSENGER("fb-messenger://", "Messenger", "com.facebook.orca"),
    WHATSAPP("whatsapp://", "WhatsApp", "com.whatsapp"),
    SALESFORCE("salesforce1://", "Salesforce", "com.salesforce.chatter"),
    OUTLOOK("ms-outlook://", "Outlook", "com.microsoft.office.outlook"),
    SPOTIFY("spotify://", "Spotify", "com.spotify.music");

    companion object {
        // Returns the first app whose scheme begins the URL, ignoring case.
        fun findByUrl(url: String): ExternalApp? {
            for (app in ExternalApp.values()) {
                if (url.startsWith(app.scheme, true)) {
                    return app
                }
            }
            return null
        }
    }
}
