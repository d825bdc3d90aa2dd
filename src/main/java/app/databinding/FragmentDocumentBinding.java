/*
 * Abstract holder for a fragment layout's views and two bindable variables: an upload item and a
 * LiveData of theme colors. A concrete subclass receives the already-mapped views through the
 * constructor and implements both setters, which write the protected fields that the getters
 * return. Both static inflate methods go through the library's inflateInternal with this layout's
 * resource id. The caller therefore gets whatever binding the library maps to that layout, typed
 * as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;
import app.accessibility4.UploadItem;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class FragmentDocumentBinding extends ViewDataBinding {

    public final ImageButton closeButton;

    public final View divider;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final ProgressBar progressBar;

    public final TextView actionText;

    public final NowImageView iconImage;

    /**
     * Returned by getViewModel. Only a subclass's setViewModel writes it.
     */
    @Bindable
    protected UploadItem mViewModel;

    /**
     * Returned by getResult and stored by a subclass's setResult. It is held as LiveData rather
     * than as a plain value.
     */
    @Bindable
    protected LiveData<ThemeColors> mResult;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding and sets how many observable local
     * fields the subclass can register. The views are only stored.
     */
    protected FragmentDocumentBinding(Object bindingComponent, View root, int localFieldCount
            , ImageButton closeButton
            , View divider
            , RecyclerView recyclerView
            , TextView titleText
            , TextView subtitleText
            , TextView detailText
            , ConstraintLayout contentLayout
            , ConstraintLayout footerLayout
            , ProgressBar progressBar
            , TextView actionText
            , NowImageView iconImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
        this.actionText = actionText;
        this.iconImage = iconImage;
    }

    public abstract void setViewModel(UploadItem ViewModel);

    public UploadItem getViewModel() {
        return mViewModel;
    }

    public abstract void setResult(LiveData<ThemeColors> Result);

    public LiveData<ThemeColors> getResult() {
        return mResult;
    }

    /**
     * Uses the process-wide default DataBindingComponent from DataBindingUtil.
     */
    public static FragmentDocumentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed as Object here and is passed unchanged to inflateInternal.
     */
    @Deprecated
    public static FragmentDocumentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<FragmentDocumentBinding>inflateInternal(inflater, ResourceIdsPrimary.fragmentDocument, root, attachToRoot, bindingComponent);
    }
}
