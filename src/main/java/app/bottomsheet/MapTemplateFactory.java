/*
 * Builds map-template adapters tied to one ServiceNowManager. Each createTemplate call returns a
 * new MapAdapter.
 */
package app.bottomsheet;

import android.content.Context;

import com.zennetec.mobilesky.ui.documents.templates.map.MapAdapter;
import com.zennetec.mobilesky.ui.documents.templates.map.TemplateAdapter;

import app.servicenow.ServiceNowManager;
import app.settings.props.CompactModeSettings;

import theme.ThemeColors;

import javax.inject.Provider;

public class MapTemplateFactory {
    private final ServiceNowManager controller;

    public MapTemplateFactory(ServiceNowManager controller) {
        this.controller = controller;
    }

    /**
     * The method reference is bound to controller now, but getCacheComponent runs only when the
     * adapter invokes it.
     */
    public TemplateAdapter createTemplate(Context context,
                                          Provider<ThemeColors> themeColorsProvider,
                                          CompactModeSettings settings) {
        // Create map adapter directly
        return new MapAdapter(
                themeColorsProvider,
                settings,
                controller::getCacheComponent
        );
    }
}
