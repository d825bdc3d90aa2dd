package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;

import theme.ThemeColors;

/**
 * Base binding of one button of the actions bottom sheet (layout actions_sheet_button): the button, its
 * model, and the screen style and theme flag it is colored with. The implementing class supplies
 * the setters and the bindings.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    @Bindable
    protected ActionButtonModel mModel;

    @Bindable
    protected ThemeColors mScreenStyle;

    @Bindable
    protected LiveData<Boolean> mThemeEnabled;

    protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setModel(@Nullable ActionButtonModel model);

    public abstract void setScreenStyle(@Nullable ThemeColors screenStyle);

    public abstract void setThemeEnabled(@Nullable LiveData<Boolean> themeEnabled);

    @Nullable
    public ActionButtonModel getModel() {
        return mModel;
    }

    @Nullable
    public ThemeColors getScreenStyle() {
        return mScreenStyle;
    }

    @Nullable
    public LiveData<Boolean> getThemeEnabled() {
        return mThemeEnabled;
    }
}
