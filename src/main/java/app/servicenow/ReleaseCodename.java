package app.servicenow;

/**
 * Enum of release codenames.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public enum ReleaseCodename {
    // The constants from ROME onward are declared in release order, and the group checks below
    // depend on that order. Neither group family ever includes UNKNOWN or PERFORMANCE.
    UNKNOWN("Unknown"),
    PERFORMANCE("Performance"),
    ROME("Rome"),
    SAN_DIEGO("SanDiego"),
    TOKYO("Tokyo"),
    UTAH("Utah"),
    VANCOUVER("Vancouver"),
    WASHINGTON_DC("WashingtonDC"),
    XANADU("Xanadu"),
    YOKOHAMA("Yokohama");

    private String performanceAttributeName;

    ReleaseCodename(String performanceAttributeName) {
        this.performanceAttributeName = performanceAttributeName;
    }

    // Matches the constant name exactly and case-sensitively, so "SAN_DIEGO" works but "SanDiego"
    // or "san_diego" returns null. Null input or no match returns null, not UNKNOWN.
    public static ReleaseCodename fromName(String name) {
        if (name == null) {
            return null;
        }

        for (ReleaseCodename releaseCodename : values()) {
            if (releaseCodename.name().equals(name)) {
                return releaseCodename;
            }
        }

        return null;
    }

    // Matches on the major number plus the dot, so "10.2" gives VANCOUVER and "1.0" matches
    // nothing. Null, unlisted majors such as "5.1", and "16.0" all give UNKNOWN. PERFORMANCE is
    // never returned here.
    public static ReleaseCodename fromVersionPrefix(String releaseCodenameVersion) {
        if (releaseCodenameVersion == null) {
            return UNKNOWN;
        } else if (releaseCodenameVersion.startsWith("6.")) {
            return ROME;
        } else if (releaseCodenameVersion.startsWith("7.")) {
            return SAN_DIEGO;
        } else if (releaseCodenameVersion.startsWith("8.")) {
            return TOKYO;
        } else if (releaseCodenameVersion.startsWith("9.")) {
            return UTAH;
        } else if (releaseCodenameVersion.startsWith("10.")) {
            return VANCOUVER;
        } else if (releaseCodenameVersion.startsWith("11.")) {
            return WASHINGTON_DC;
        } else if (releaseCodenameVersion.startsWith("12.")) {
            return XANADU;
        } else if (releaseCodenameVersion.startsWith("13.")) {
            return YOKOHAMA;
        }

        return UNKNOWN;
    }

    public static ReleaseCodename defaultValue() {
        return UNKNOWN;
    }

    public boolean isXanadu() {
        return this == XANADU;
    }

    // The "X...Group" checks that chain toward later releases are true for X and every later
    // release. For example, isXanaduGroup is true for XANADU and YOKOHAMA.
    public boolean isXanaduGroup() {
        return isXanadu() || isYokohamaGroup();
    }

    public boolean isYokohama() {
        return this == YOKOHAMA;
    }

    public boolean isYokohamaGroup() {
        return isYokohama();
    }

    // The newest release declared here (and any later one added to its group).
    public boolean isLatest() {
        return isYokohamaGroup();
    }

    // Whether the web view's re-authentication waits for the server's extend-web-session property:
    // the newest releases send it; earlier ones always re-authenticate.
    public boolean requiresReloadProperty() {
        return isLatest();
    }

    // The performance test instance has no push application, so its notification count is not
    // asked for; the current user is fetched instead, which tells whether the session is alive.
    public boolean isCurrentUserEnabled() {
        return this == PERFORMANCE;
    }

    // A release the app knows (ROME and every later one): the client refresh feature's default
    // (RefreshConfigRepository) until the instance's mobile properties say otherwise.
    public boolean isSupported() {
        return isRomeOrSanDiegoGroup();
    }

    // Whether the instance's push application answers the notification list (its view model's
    // offlineState): the performance test instance has none, as above. A guess from that caller.
    public boolean isEnabled() {
        return this != PERFORMANCE;
    }

    public String getPerformanceAttributeName() {
        return performanceAttributeName;
    }

    public boolean isRome() {
        return this == ROME;
    }

    public boolean isRomeGroup() {
        return isRome();
    }

    // ROME and every later release, unlike isSanDiegoGroup, which looks the other way.
    public boolean isRomeOrSanDiegoGroup() {
        return isRome() || isTokyoOrSanDiegoGroup();
    }

    public boolean isSanDiego() {
        return this == SAN_DIEGO;
    }

    // isSanDiegoGroup, isTokyoGroup and isUtahGroup chain toward earlier releases, so each is true
    // for that release and all earlier ones down to ROME. For example, isUtahGroup covers ROME,
    // SAN_DIEGO, TOKYO and UTAH.
    public boolean isSanDiegoGroup() {
        return isSanDiego() || isRomeGroup();
    }

    // SAN_DIEGO and every later release.
    public boolean isTokyoOrSanDiegoGroup() {
        return isSanDiego() || isTokyoOrUtahGroup();
    }

    public boolean isTokyo() {
        return this == TOKYO;
    }

    public boolean isTokyoGroup() {
        return isTokyo() || isSanDiegoGroup();
    }

    public boolean isTokyoOrUtahGroup() {
        return isTokyo() || isUtahOrVancouverGroup();
    }

    public boolean isUtah() {
        return this == UTAH;
    }

    public boolean isUtahGroup() {
        return isUtah() || isTokyoGroup();
    }

    public boolean isUtahOrVancouverGroup() {
        return isUtah() || isVancouverGroup();
    }

    public boolean isVancouver() {
        return this == VANCOUVER;
    }

    public boolean isVancouverGroup() {
        return isVancouver() || isWashingtonGroup();
    }

    public boolean isWashingtonDc() {
        return this == WASHINGTON_DC;
    }

    public boolean isWashingtonGroup() {
        return isWashingtonDc() || isXanaduGroup();
    }
}
