package analytics;

/**
 * A screen that names its analytics screen type (document screens report the RECORD type).
 */
public interface TemplateViewHolder {
    String getAnalyticsScreenType();
}
