/*
 * Abstract data binding base for a report card layout: it holds twelve final references to the
 * card's views and one bindable CardModel field for subclass code. The constructor only stores the
 * views it is given, and no getter, setter or inflate method is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.CardModel;

public abstract class ReportCardBinding extends ViewDataBinding {
  /**
   * Protected and without accessors in this class, so only subclasses read or assign it.
   */
  @Bindable
  protected CardModel mCardModel;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final CornerOfflineCloudView offlineCloud;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView captionText;

  /**
   * Arguments must arrive in this exact order; swapping two views of the same type would still
   * compile but bind the wrong view.
   */
  protected ReportCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContainer, CornerOfflineCloudView offlineCloud, ImageView iconImage,
      ImageView thumbnailImage, CardView headerCard, ConstraintLayout contentLayout,
      RelativeLayout footerLayout, View divider, TextView titleText, TextView subtitleText,
      TextView valueText, TextView captionText) {
    // _localFieldCount tells ViewDataBinding how many observed fields to allot.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.offlineCloud = offlineCloud;
    this.iconImage = iconImage;
    this.thumbnailImage = thumbnailImage;
    this.headerCard = headerCard;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
  }
}
