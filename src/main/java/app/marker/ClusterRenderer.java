/*
 * Draws clustered map markers. Groups of two or more items become one icon showing the item count,
 * and single items get a label-less icon. Both use the selected builder when an item is selected,
 * and colors come from item indices. onClustersChanged rebuilds a reverse map from item to
 * cluster, which the refresh methods use when an item has no marker of its own. Item markers are
 * tagged on first render, and update callbacks skip untagged markers. When the camera stops, the
 * visible bounds go to the presenter, if one is set.
 */
package app.marker;

import javax.inject.Provider;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

import app.bottomsheet.MapBoundsListener;
import app.settings.props.CompactModeSettings;
import theme.ThemeColors;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ClusterRenderer extends DefaultClusterRenderer<ClusterMarkerItem> implements GoogleMap.OnCameraIdleListener {

  /**
   * Two reusable icon builders, one per style. Their views are overwritten for every icon, so
   * icons are built one at a time.
   */
  private final ClusterIconView plainIcons;
  private final ClusterIconView selectedIcons;
  /**
   * Builds the card-style icons that applyItemIcon draws for a template item.
   */
  private final MobileCardMarker clusterIcons;
  /**
   * Filled only in onClustersChanged. It starts empty, so refresh lookups find no cluster before
   * the first clustering pass.
   */
  private final Map<ClusterMarkerItem, Cluster<ClusterMarkerItem>> clusterByItem = new HashMap<>();
  private final Context context;
  private final GoogleMap host;
  private MapBoundsListener presenter;

  public ClusterRenderer(
      Context context,
      GoogleMap map,
      ClusterManager<ClusterMarkerItem> clusterManager,
      Provider<ThemeColors> themeColorsProvider,
      CompactModeSettings mobileCardsPropertyProvider,
      Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider) {
    super(context, map, clusterManager);
    this.context = context;
    this.host = map;

    plainIcons = new ClusterIconView(context, false, themeColorsProvider);
    selectedIcons = new ClusterIconView(context, true, themeColorsProvider);

    clusterIcons =
        new MobileCardMarker(
            context,
            SgvModelProvider.createSgvModel(),
            themeColorsProvider,
            mobileCardsPropertyProvider,
            appseeAnalyticsTrackerProvider);
  }

  /**
   * Returns the index of whichever item iteration yields first, so the result depends on the
   * iteration order of cluster.getItems(). An empty cluster gives 0.
   */
  private int firstItemIndex(Cluster<ClusterMarkerItem> cluster) {
    for (ClusterMarkerItem clusterMarkerItem : cluster.getItems()) {
      return clusterMarkerItem.getIndex();
    }
    return 0;
  }

  private Bitmap createClusterIcon(
      Cluster<ClusterMarkerItem> cluster, boolean isSelected, int logicalFilterIndex) {
    // A null cluster gives an empty label and so a count-less icon. A cluster of 5 items gets the
    // label "5".
    String label = (cluster != null) ? String.valueOf(cluster.getSize()) : "";
    // When every item sits exactly at the cluster's position, the count is drawn in the overlay
    // frame together with the indicator, instead of as plain label text.
    boolean stackedLabels = cluster != null && allItemsAtSamePosition(cluster);
    return isSelected
        ? selectedIcons.createIcon(label, logicalFilterIndex, stackedLabels)
        : plainIcons.createIcon(label, logicalFilterIndex, stackedLabels);
  }

  private boolean allItemsAtSamePosition(Cluster<ClusterMarkerItem> cluster) {
    for (ClusterMarkerItem clusterMarkerItem : cluster.getItems()) {
      if (!clusterMarkerItem.getPosition().equals(cluster.getPosition())) {
        return false;
      }
    }
    return true;
  }

  private void applyIcon(Marker marker, Bitmap icon) {
    // Markers found through lookups may be null. In that case the icon is built but not set.
    if (marker != null) {
      marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
    }
  }

  @Override
  protected boolean shouldRenderAsCluster(Cluster<ClusterMarkerItem> cluster) {
    int count = cluster.getSize();
    // Two items already form a cluster, and a single item is always drawn as its own marker.
    return count > 1;
  }

  @Override
  protected void onBeforeClusterRendered(
      Cluster<ClusterMarkerItem> cluster, MarkerOptions markerOptions) {
    // The cluster takes its color from the first item in iteration order. It counts as selected if
    // any of its items is selected.
    int counter = firstItemIndex(cluster);
    boolean isSelected = false;
    for (ClusterMarkerItem clusterMarkerItem : cluster.getItems()) {
      if (clusterMarkerItem.isSelected()) {
        isSelected = true;
        break;
      }
    }
    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createClusterIcon(cluster, isSelected, counter)));
  }

  @Override
  protected void onClusterUpdated(Cluster<ClusterMarkerItem> cluster, Marker marker) {
    // When marker.getTag() returns null, nothing runs, not even the base update.
    if (marker.getTag() != null) {
      super.onClusterUpdated(cluster, marker);

      // Applies the same color and selection rules as onBeforeClusterRendered to the existing
      // marker.
      int counter = firstItemIndex(cluster);
      boolean isSelected = false;
      for (ClusterMarkerItem clusterMarkerItem : cluster.getItems()) {
        if (clusterMarkerItem.isSelected()) {
          isSelected = true;
          break;
        }
      }
      marker.setIcon(BitmapDescriptorFactory.fromBitmap(createClusterIcon(cluster, isSelected, counter)));
    }
  }

  public void applyUnselectedClusterIcon(Marker marker, int logicalFilterIndex) {
    Cluster<ClusterMarkerItem> cluster = getCluster(marker);
    Bitmap icon = createClusterIcon(cluster, false, logicalFilterIndex);
    applyIcon(marker, icon);
  }

  /**
   * Uses the item's own marker, or else the marker of the cluster it was last grouped into. With
   * isCluster true, the item's card icon is drawn; otherwise a cluster-style icon colored by the
   * item's index is drawn.
   */
  public void refreshUnselectedItem(ClusterMarkerItem item, boolean isCluster) {
    Marker marker = getMarker(item);
    if (marker == null) {
      Cluster<ClusterMarkerItem> cluster = clusterByItem.get(item);
      marker = getMarker(cluster);
    }

    if (isCluster) {
      applyItemIcon(item.getItem(), marker);
    } else {
      applyUnselectedClusterIcon(marker, item.getIndex());
    }
  }

  public void applySelectedClusterIcon(Marker marker, int logicalFilterIndex) {
    Cluster<ClusterMarkerItem> cluster = getCluster(marker);
    Bitmap icon = createClusterIcon(cluster, true, logicalFilterIndex);
    applyIcon(marker, icon);
  }

  /**
   * Same lookup as refreshUnselectedItem, but the cluster-style icon comes from the selected
   * builder.
   */
  public void refreshSelectedItem(ClusterMarkerItem item, boolean isCluster) {
    Marker marker = getMarker(item);

    if (marker == null) {
      Cluster<ClusterMarkerItem> cluster = clusterByItem.get(item);
      marker = getMarker(cluster);
    }

    if (isCluster) {
      applyItemIcon(item.getItem(), marker);
    } else {
      applySelectedClusterIcon(marker, item.getIndex());
    }
  }

  public void applyItemIcon(ListTemplateItem item, Marker marker) {
    Bitmap icon = clusterIcons.bindAndRender(item);
    applyIcon(marker, icon);
  }

  @Override
  public void onCameraIdle() {
    // Bounds are sent only after setPresenter has supplied a listener; until then, camera stops
    // are ignored.
    if (presenter != null) {
      presenter.onBoundsChanged(host.getProjection().getVisibleRegion().latLngBounds);
    }
  }

  @Override
  protected void onBeforeClusterItemRendered(ClusterMarkerItem item, MarkerOptions markerOptions) {
    int itemIndex = item.getIndex();
    // An empty label takes the no-label branch of createIcon, so single items show just the
    // indicator, tinted with the item's index as color.
    Bitmap icon =
        item.isSelected()
            ? selectedIcons.createIcon("", itemIndex, false)
            : plainIcons.createIcon("", item.getIndex(), false);
    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
  }

  @Override
  protected void onClusterItemRendered(ClusterMarkerItem item, Marker marker) {
    timber.log.Timber.d("MAP: onClusterItemRendered called");

    super.onClusterItemRendered(item, marker);
    // The tag is set after the base callback. onClusterUpdated and onClusterItemUpdated act only
    // on markers that carry a tag.
    marker.setTag("marker");
  }

  @Override
  protected void onClusterItemUpdated(ClusterMarkerItem item, Marker marker) {
    timber.log.Timber.d("MAP: onClusterItemUpdated called");

    int itemIndex = item.getIndex();
    Bitmap icon =
        item.isSelected()
            ? selectedIcons.createIcon("", itemIndex, false)
            : plainIcons.createIcon("", item.getIndex(), false);

    // The icon is built before this check and is simply discarded when marker.getTag() is null.
    if (marker.getTag() != null) {
      marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
    }
  }

  @Override
  public void onClustersChanged(Set<? extends Cluster<ClusterMarkerItem>> clusters) {
    // Base handling runs before the reverse map is rebuilt. An item listed in several clusters
    // maps to the last one iterated.
    super.onClustersChanged(clusters); // keep base behavior

    // Rebuild the reverse lookup
    clusterByItem.clear();
    for (Cluster<ClusterMarkerItem> cluster : clusters) {
      for (ClusterMarkerItem item : cluster.getItems()) {
        clusterByItem.put(item, cluster);
      }
    }
  }

  public void setPresenter(MapBoundsListener presenter) {
    this.presenter = presenter;
  }
}
