/*
 * Builds map marker bitmaps from one inflated view tree that is reused for every icon. The
 * constructor reads pixel sizes and inflates either the selected or the plain layout, caching its
 * child views. createIcon then sets the text, tints every part, picks one of three visibility
 * layouts and renders the container. All calls write into the same views, so one instance draws
 * one icon at a time, and each call must set everything it relies on.
 */
package app.marker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.R;
import theme.ThemeColors;
import javax.inject.Provider;

public class ClusterIconView extends BitmapMarker<ViewGroup> {

  protected final int strokeWidth;
  protected final int paddingWide;
  protected final int paddingNarrow;
  protected final int paddingCompact;
  protected final int topMarginSecondary;
  protected final int topMarginPrimary;
  protected final boolean selectedStyle;

  protected GradientDrawable bubbleShape;
  protected Drawable background;
  protected TextView overlayText;
  protected View bubble;
  protected ImageView indicator;
  protected FrameLayout labelFrame;
  protected TextView labelText;
  protected ImageView pin;
  protected ImageView secondaryPin;

  public ClusterIconView(
      Context context, boolean selectedStyle, Provider<ThemeColors> themeColorsProvider) {
    super(context, themeColorsProvider);
    strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.marker_stroke_width);
    paddingWide = context.getResources().getDimensionPixelSize(R.dimen.marker_padding_wide);
    paddingNarrow = context.getResources().getDimensionPixelSize(R.dimen.marker_padding_narrow);
    paddingCompact = context.getResources().getDimensionPixelSize(R.dimen.marker_padding_compact);
    // The two top margins reuse the narrow and compact padding dimensions, so changing those
    // resources also moves the bubble.
    topMarginSecondary = context.getResources().getDimensionPixelSize(R.dimen.marker_padding_narrow);
    topMarginPrimary = context.getResources().getDimensionPixelSize(R.dimen.marker_padding_compact);
    this.selectedStyle = selectedStyle;

    // Inflation runs after selectedStyle is assigned, because layoutResId reads it to choose the
    // layout.
    inflateLayout();
  }

  protected int layoutResId() {
    return selectedStyle ? R.layout.view_marker_2 : R.layout.view_marker_3;
  }

  public void inflateLayout() {
    ViewGroup markerRoot =
        (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutResId(), null, false);
    setContainer(markerRoot);

    pin = markerRoot.findViewById(R.id.pin);
    // Only the selected layout is searched for a second pin. In the plain style secondaryPin stays
    // null, and createIcon skips it.
    if (selectedStyle) {
      secondaryPin = markerRoot.findViewById(R.id.secondaryPin);
    }

    bubble = markerRoot.findViewById(R.id.bubble);
    background = bubble.getBackground();

    indicator = markerRoot.findViewById(R.id.indicator);

    labelFrame = markerRoot.findViewById(R.id.labelFrame);
    overlayText = labelFrame.findViewById(R.id.overlayText);
    // The overlay text's background must be a GradientDrawable, because createIcon changes its
    // stroke and fill. Any other drawable makes this cast throw.
    bubbleShape = (GradientDrawable) overlayText.getBackground();

    labelText = markerRoot.findViewById(R.id.labelText);
  }

  public Bitmap createIcon(CharSequence label, int logicalFilterIndex, boolean hideIndicator) {
    boolean hasLabel = label != null && label.length() > 0;
    // A label longer than two characters picks the wide or narrow side padding in the last branch,
    // and shorter labels get the compact one. For example "12" gets paddingCompact, while "123"
    // gets paddingWide when selected and paddingNarrow otherwise.
    boolean useCompactPadding = hasLabel && label.length() > 2;

    ThemeColors themeColors = getThemeColors().get();

    labelText.setText(label);
    labelText.setTextColor(themeColors.getPrimaryColor());

    overlayText.setText(label);
    overlayText.setTextColor(themeColors.getSecondaryColor());

    ViewGroup.MarginLayoutParams bubbleLayoutParams =
        (ViewGroup.MarginLayoutParams) bubble.getLayoutParams();

    // Tint the marker parts with the theme colors and the given color
    indicator.setColorFilter(themeColors.getPrimaryColor());
    // logicalFilterIndex is used as a color int here. SRC_IN keeps the background's shape and
    // replaces its color, and the same value tints the pins and the bubble stroke.
    background.setColorFilter(
        new PorterDuffColorFilter(logicalFilterIndex, PorterDuff.Mode.SRC_IN));
    pin.setImageTintList(ColorStateList.valueOf(logicalFilterIndex));
    if (secondaryPin != null) {
      secondaryPin.setImageTintList(ColorStateList.valueOf(logicalFilterIndex));
    }
    bubbleShape.setStroke(strokeWidth, logicalFilterIndex);
    bubbleShape.setColor(themeColors.getBubbleColor());

    // Each branch sets the visibility of the indicator, label frame and label text and sets the
    // top margin, so nothing from the previous icon carries over. With no label, only the
    // indicator shows.
    if (!hasLabel) {
      bubbleLayoutParams.topMargin = 0;
      labelText.setVisibility(View.GONE);
      labelFrame.setVisibility(View.GONE);
      indicator.setVisibility(View.VISIBLE);
    } else if (hideIndicator) {
      indicator.setVisibility(View.VISIBLE);
      labelFrame.setVisibility(View.VISIBLE);
      labelText.setVisibility(View.GONE);
      if (selectedStyle) {
        bubbleLayoutParams.topMargin = topMarginSecondary;
      } else {
        bubbleLayoutParams.topMargin = topMarginPrimary;
      }
    } else {
      bubbleLayoutParams.topMargin = 0;
      if (useCompactPadding) {
        if (selectedStyle) {
          labelText.setPaddingRelative(paddingWide, 0, paddingWide, 0);
        } else {
          labelText.setPaddingRelative(paddingNarrow, 0, paddingNarrow, 0);
        }
      } else {
        labelText.setPaddingRelative(paddingCompact, 0, paddingCompact, 0);
      }
      labelText.setVisibility(View.VISIBLE);
      indicator.setVisibility(View.GONE);
      labelFrame.setVisibility(View.GONE);
    }

    return renderMeasuredBitmap();
  }
}
