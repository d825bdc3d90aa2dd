/*
 * Holds one point for the map clustering library: a fixed position plus a title, label, selection
 * flag, index, count and template item that the renderer reads when drawing. equals and hashCode
 * are not overridden, so the renderer's item-to-cluster map tells items apart by identity.
 */
package app.marker;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

public class ClusterMarkerItem implements ClusterItem {

  private final LatLng position;
  private ListTemplateItem item;
  private String title;
  private String description;
  private String label;
  /**
   * setSelected only stores the flag. The marker changes when the renderer next draws or refreshes
   * this item.
   */
  private boolean selected;
  /**
   * The renderer passes this index as the color for the item's own icon, and for a cluster whose
   * first item it is.
   */
  private int index;
  private int count;

  public ClusterMarkerItem(LatLng position) {
    this.position = position;
  }

  @Override
  public LatLng getPosition() {
    return position;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getSnippet() {
    return null;
  }

  /** android-maps-utils 3.x asks every item for a z-index; null keeps the marker's default. */
  @Override
  public Float getZIndex() {
    return null;
  }

  public ListTemplateItem getItem() {
    return item;
  }

  public String getLabel() {
    return label;
  }

  public int getIndex() {
    return index;
  }

  public int getCount() {
    return count;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setItem(ListTemplateItem item) {
    this.item = item;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setCount(int count) {
    this.count = count;
  }
}
