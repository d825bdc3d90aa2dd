package injection;

import com.google.gson.GsonBuilder;

import app.servicenow.ServiceNowManager;

/**
 * The SDK graph as code outside the SDK reaches it: the Gson set-up with every adapter the SDK
 * registers. The graph is the one ServiceNowManager builds in setUpEnvironment.
 */
public interface AppComponent {

    GsonBuilder gsonBuilder();

    static AppComponent getInstance() {
        return ServiceNowManager.getInstance().getEnvironmentContext();
    }
}
