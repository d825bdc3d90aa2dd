package stats;

/**
 * Module instance the SDK graph's builder takes; the graph builds one itself when none is set.
 */
public class StatsModule {
}
