/*
 * Declares the PDF screen's views and its networkState variable for a binding subclass to fill in.
 * The subclass supplies the found views, including the included toolbar's own binding, through the
 * constructor and implements the setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.pdf.pages.ZoomRecyclerView;
import theme.ThemeColors;

/**
 * Base binding of the PDF screen (activity_pdf_view): the included toolbar, the zoomable page list
 * and the Open button.
 */
public abstract class ActivityPdfViewBinding extends ViewDataBinding {
  @NonNull
  public final Button openButton;

  @NonNull
  public final ZoomRecyclerView pdfView;

  @NonNull
  public final ToolbarTitleBinding toolbarLayout;

  @Bindable
  protected LiveData<ThemeColors> mNetworkState;

  /**
   * toolbarLayout is the binding of the included toolbar, not a plain view, so it keeps its own
   * variables and bindings.
   */
  protected ActivityPdfViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button openButton, ZoomRecyclerView pdfView, ToolbarTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openButton = openButton;
    this.pdfView = pdfView;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Implementations decide what is observed and rebound when the LiveData is set.
   */
  public abstract void setNetworkState(@Nullable LiveData<ThemeColors> networkState);

  @Nullable
  public LiveData<ThemeColors> getNetworkState() {
    return mNetworkState;
  }
}
