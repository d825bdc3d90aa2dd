package injection;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The SDK graph as code outside the SDK reaches it: the Gson set-up with every adapter the SDK
 * registers. The graph is the one ServiceNowManager builds in setUpEnvironment, which sets it here.
 */
public interface AppComponent {

    GsonBuilder gsonBuilder();

    /** The Gson the builder creates. */
    Gson getGson();

    static AppComponent getInstance() {
        return Holder.instance;
    }

    static void setInstance(AppComponent component) {
        Holder.instance = component;
    }

    /** Holds the graph that setInstance was given. */
    final class Holder {
        private static AppComponent instance;

        private Holder() {
        }
    }
}
