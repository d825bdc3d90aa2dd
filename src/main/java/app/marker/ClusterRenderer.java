package app.marker;

import javax.inject.Provider;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.maps.model.MarkerOptions;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

import app.bottomsheet.MapBoundsListener;
import app.settings.props.CompactModeSettings;
import app.theme.ThemeColorsProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Draws single items and clusters with icons from two ClusterIconView instances, one plain and one
 * selected. It also keeps a reverse map from each item to its cluster, so markers can be re-tinted
 * after the selection changes.
 */
public class ClusterRenderer extends s7.b<ClusterMarkerItem> implements a4.c_2.c_3 {

  private final ClusterIconView plainIcons;
  private final ClusterIconView selectedIcons;
  private final ClusterMarker clusterIcons;
  /**
   * Written only in i(). It is stale between calls, and it returns null for any item that was not
   * in the last set passed to i().
   */
  private final Map<ClusterMarkerItem, q7.a<ClusterMarkerItem>> clusterByItem = new HashMap<>();
  private final Context context;
  private final a4.c_2 host;
  private MapBoundsListener presenter;

  public ClusterRenderer(
      Context context,
      a4.c_2 map,
      q7.c_2<ClusterMarkerItem> clusterManager,
      ThemeColorsProvider themeColorsProvider,
      CompactModeSettings mobileCardsPropertyProvider,
      Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider) {
    super(context, map, clusterManager);
    this.context = context;
    this.host = map;

    plainIcons = new ClusterIconView(context, false, themeColorsProvider);
    selectedIcons = new ClusterIconView(context, true, themeColorsProvider);

    clusterIcons =
        new ClusterMarker(
            context,
            ModelProvider.createModel(),
            themeColorsProvider,
            mobileCardsPropertyProvider,
            appseeAnalyticsTrackerProvider);
  }

  /**
   * Returns the index of whichever item iteration yields first, so the result depends on the
   * iteration order of cluster.b(). An empty cluster gives 0.
   */
  private int firstItemIndex(q7.a<ClusterMarkerItem> cluster) {
    for (ClusterMarkerItem clusterMarkerItem : cluster.b()) {
      return clusterMarkerItem.getIndex();
    }
    return 0;
  }

  private Bitmap createClusterIcon(
      q7.a<ClusterMarkerItem> cluster, boolean isSelected, int logicalFilterIndex) {
    // A null cluster gives an empty label, which ClusterIconView draws as the indicator alone,
    // with no count.
    String label = (cluster != null) ? String.valueOf(cluster.getSize()) : "";
    // The stacked layout is used only when every item sits exactly on the cluster's own position,
    // for example three items all at the cluster's LatLng.
    boolean stackedLabels = cluster != null && allItemsAtSamePosition(cluster);
    return isSelected
        ? selectedIcons.createIcon(label, logicalFilterIndex, stackedLabels)
        : plainIcons.createIcon(label, logicalFilterIndex, stackedLabels);
  }

  /**
   * This uses LatLng.equals, so the coordinates must be exactly equal; any tiny offset counts as a
   * different spot. An empty cluster returns true.
   */
  private boolean allItemsAtSamePosition(q7.a<ClusterMarkerItem> cluster) {
    for (ClusterMarkerItem clusterMarkerItem : cluster.b()) {
      if (!clusterMarkerItem.getPosition().equals(cluster.getPosition())) {
        return false;
      }
    }
    return true;
  }

  private void applyIcon(c4.f marker, Bitmap icon) {
    if (marker != null) {
      marker.k(c4.b.a(icon));
    }
  }

  /**
   * Only groups of two or more are drawn as clusters; a group of one gets the plain item marker.
   */
  @Override
  protected boolean V(q7.a cluster) {
    int count = cluster.getSize();
    return count > 1;
  }

  @Override
  protected void Q(
      q7.a<ClusterMarkerItem> cluster, MarkerOptions markerOptions) {
    // The first item's index is passed on as the tint value for the whole cluster icon.
    int counter = firstItemIndex(cluster);
    // The cluster takes the selected style if any one of its items is selected.
    boolean isSelected = false;
    for (ClusterMarkerItem clusterMarkerItem : cluster.b()) {
      if (clusterMarkerItem.isSelected()) {
        isSelected = true;
        break;
      }
    }
    markerOptions.M(c4.b.a(createClusterIcon(cluster, isSelected, counter)));
  }

  @Override
  protected void U(q7.a<ClusterMarkerItem> cluster, c4.f marker) {
    // When marker.c() returns null, nothing runs, not even the base update.
    if (marker.c() != null) {
      super.U(cluster, marker);

      int counter = firstItemIndex(cluster);
      boolean isSelected = false;
      for (ClusterMarkerItem clusterMarkerItem : cluster.b()) {
        if (clusterMarkerItem.isSelected()) {
          isSelected = true;
          break;
        }
      }
      marker.k(c4.b.a(createClusterIcon(cluster, isSelected, counter)));
    }
  }

  public void applyUnselectedClusterIcon(c4.f marker, int logicalFilterIndex) {
    q7.a<ClusterMarkerItem> cluster = H(marker);
    Bitmap icon = createClusterIcon(cluster, false, logicalFilterIndex);
    applyIcon(marker, icon);
  }

  /**
   * When isCluster is true, the item's card bitmap is applied. Otherwise the count icon is
   * applied, tinted with item.getIndex().
   */
  public void refreshUnselectedItem(ClusterMarkerItem item, boolean isCluster) {
    c4.f marker = M(item);
    // This fallback goes through the map built in i(). An item missing from the last i() call
    // yields a null cluster, which is still passed to L.
    if (marker == null) {
      q7.a<ClusterMarkerItem> cluster = clusterByItem.get(item);
      marker = L(cluster);
    }

    if (isCluster) {
      applyItemIcon(item.getItem(), marker);
    } else {
      applyUnselectedClusterIcon(marker, item.getIndex());
    }
  }

  public void applySelectedClusterIcon(c4.f marker, int logicalFilterIndex) {
    q7.a<ClusterMarkerItem> cluster = H(marker);
    Bitmap icon = createClusterIcon(cluster, true, logicalFilterIndex);
    applyIcon(marker, icon);
  }

  public void refreshSelectedItem(ClusterMarkerItem item, boolean isCluster) {
    c4.f marker = M(item);

    if (marker == null) {
      q7.a<ClusterMarkerItem> cluster = clusterByItem.get(item);
      marker = L(cluster);
    }

    if (isCluster) {
      applyItemIcon(item.getItem(), marker);
    } else {
      applySelectedClusterIcon(marker, item.getIndex());
    }
  }

  public void applyItemIcon(ListTemplateItem item, c4.f marker) {
    Bitmap icon = clusterIcons.bindAndRender(item);
    applyIcon(marker, icon);
  }

  @Override
  public void c() {
    // Calls made before setPresenter has been called are dropped.
    if (presenter != null) {
      presenter.onBoundsChanged(host.f().a().e);
    }
  }

  @Override
  protected void P(ClusterMarkerItem item, MarkerOptions markerOptions) {
    // Single items always get an empty label, so only the indicator is shown and never a count.
    int itemIndex = item.getIndex();
    Bitmap icon =
        item.isSelected()
            ? selectedIcons.createIcon("", itemIndex, false)
            : plainIcons.createIcon("", item.getIndex(), false);
    markerOptions.M(c4.b.a(icon));
  }

  @Override
  protected void R(ClusterMarkerItem item, c4.f marker) {
    timber.log.Timber.d("MAP: onClusterItemRendered called");

    super.R(item, marker);
    marker.p("marker");
  }

  @Override
  protected void S(ClusterMarkerItem item, c4.f marker) {
    timber.log.Timber.d("MAP: onClusterItemUpdated called");

    int itemIndex = item.getIndex();
    Bitmap icon =
        item.isSelected()
            ? selectedIcons.createIcon("", itemIndex, false)
            : plainIcons.createIcon("", item.getIndex(), false);

    // The icon is built before this check and is simply discarded when marker.c() is null.
    if (marker.c() != null) {
      marker.k(c4.b.a(icon));
    }
  }

  @Override
  public void i(Set<? extends q7.a<ClusterMarkerItem>> clusters) {
    // The base call runs first. The map is then rebuilt from scratch, so items no longer present
    // are dropped. If an item appears in two clusters, the last one iterated wins.
    super.i(clusters); // keep base behavior

    // Rebuild the reverse lookup
    clusterByItem.clear();
    for (q7.a<ClusterMarkerItem> cluster : clusters) {
      for (ClusterMarkerItem item : cluster.b()) {
        clusterByItem.put(item, cluster);
      }
    }
  }

  public void setPresenter(MapBoundsListener presenter) {
    this.presenter = presenter;
  }
}
