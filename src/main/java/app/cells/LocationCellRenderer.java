/*
 * Binds a cell that shows a title, an optional text value and, when the cell's action carries a
 * location, a map centred on that location. Colours are read from the theme on each bind. Cells
 * without a location action hide the map and drop its click listener.
 */
package app.cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import app.databinding.LocationCellBinding;

import com.google.android.gms.maps.model.LatLng;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LocationActionModel;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell;

import theme.ThemeColors;

import app.accessibility4.AccessibilityUtils;
import app.resources2.ResourceIds;

public class LocationCellRenderer extends CellViewHolder<LocationCellBinding, Cell> {

    LocationCellRenderer(LocationCellBinding binding, CellActionListener listener, javax.inject.Provider<ThemeColors> settingsProvider) {
        super(binding, listener, settingsProvider);
    }

    @Override
    protected void bindCell(Cell cell, LocationCellBinding b) {
        b.titleView.setTextColor(themeProvider.get().getTitleColor());
        b.valueView.setTextColor(themeProvider.get().getTextColor());
        int accentColor = themeProvider.get().getAccentColor();
        // setAlphaComponent keeps the accent's RGB and replaces its alpha with 51 out of 255,
        // which is 0.2.
        b.valueView.setHighlightColor(ColorUtils.setAlphaComponent(accentColor, 51)); // 20% alpha

        if (TextUtils.isEmpty(cell.getTitle()))
            b.titleView.setVisibility(View.GONE);
        else {
            b.titleView.setText(cell.getTitle());
            b.titleView.setVisibility(View.VISIBLE);
        }
        Context context = b.getRoot().getContext();
        // The value is set only for a TextValueCell. For other cells, the value view is cleared.
        if (cell instanceof TextValueCell textValueCell)
            b.valueView.setText(textValueCell.getText(context));
        else
            b.valueView.setText(null);
        if (cell.getAction() instanceof LocationActionModel) {
            Location location = ((LocationActionModel) cell.getAction()).getLocation();
            // The MapView gets its onCreate call here, before getMapAsync. The camera moves once
            // the map is ready and keeps its current zoom, because newLatLng changes only the
            // centre.
            b.mapView.onCreate(null);
            b.mapView.setClickable(false);
            b.mapView.getMapAsync(map -> moveCameraTo(location, map));
            // Screen readers skip the map and its children, and the root carries a location
            // announcement instead.
            b.mapView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            b.mapContainer.setVisibility(View.VISIBLE);
            AccessibilityUtils.setAccessibilityAnnouncement(b.getRoot(), context.getString(ResourceIds.location_cell_accessibility_message));
            bindClickListeners(b.mapContainer, listener, cell);
        } else {
            b.mapContainer.setVisibility(View.GONE);
            // Cleared so that a recycled holder does not keep the previous cell's map click.
            b.mapContainer.setOnClickListener(null);
        }
    }

    private static void moveCameraTo(Location location, com.google.android.gms.maps.GoogleMap map) {
        map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(
                new LatLng(location.getCoordinates().getLatitude(), location.getCoordinates().getLongitude())
        ));
    }
}
