/*
 * Declares the views of the work note / comment input and three variables: theme colours, whether
 * the switch is shown, and the mentions view model. The constructor takes the views found by the
 * implementing class, including the posting toolbar's own binding, and makes that binding a child
 * so that it is rebound with this one. Callers get an instance through the static inflate methods
 * and then set the variables through the abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.R;
import com.zennetec.mobilesky.ui.core.mentions.MentionsEditText;
import di.sections.MentionsViewModel;
import theme.ThemeColors;

/**
 * Base for the work note / comment input (R.layout.activity_add_work_notes): the posting toolbar,
 * the comment type switch with the work note indicator, the text, the @mention suggestions and
 * the message banner's container. The implementing class (ActivityAddWorkNotesBinding) supplies
 * the setters and the bindings.
 */
public abstract class AddWorkNotesBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat commentTypeSwitch;

    @NonNull
    public final MentionsEditText inputEditText;

    @NonNull
    public final RecyclerView mentionsRecyclerView;

    @NonNull
    public final FrameLayout messageBanner;

    @NonNull
    public final LinearLayout secondaryContainer;

    /**
     * Binding of the included posting toolbar; its views are reached through it, not through this
     * class.
     */
    @NonNull
    public final ToolbarPostBinding toolbarLayout;

    @NonNull
    public final View workNoteIndicator;

    @Bindable
    protected LiveData<ThemeColors> mScreenState;

    @Bindable
    protected LiveData<Boolean> mShowSwitchState;

    @Bindable
    protected MentionsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observer slots the implementing class reserves for its
     * observed variables.
     */
    protected AddWorkNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwitchCompat commentTypeSwitch, MentionsEditText inputEditText, RecyclerView mentionsRecyclerView,
        FrameLayout messageBanner, LinearLayout secondaryContainer, ToolbarPostBinding toolbarLayout,
        View workNoteIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentTypeSwitch = commentTypeSwitch;
        this.inputEditText = inputEditText;
        this.mentionsRecyclerView = mentionsRecyclerView;
        this.messageBanner = messageBanner;
        this.secondaryContainer = secondaryContainer;
        this.toolbarLayout = toolbarLayout;
        // Registered as a contained binding right away, so that the toolbar is rebound whenever
        // this binding runs.
        setContainedBinding(this.toolbarLayout);
        this.workNoteIndicator = workNoteIndicator;
    }

    /**
     * Implementations store and observe the LiveData; getScreenState then returns it.
     */
    public abstract void setScreenState(@Nullable LiveData<ThemeColors> screenState);

    @Nullable
    public LiveData<ThemeColors> getScreenState() {
        return mScreenState;
    }

    /**
     * The LiveData of Boolean drives whether the comment type switch shows, as its name says; the
     * binding logic is in the implementing class.
     */
    public abstract void setShowSwitchState(@Nullable LiveData<Boolean> showSwitchState);

    @Nullable
    public LiveData<Boolean> getShowSwitchState() {
        return mShowSwitchState;
    }

    /**
     * The view model is held as a plain variable; whether it is observed is up to the implementing
     * class.
     */
    public abstract void setViewModel(@Nullable MentionsViewModel viewModel);

    @Nullable
    public MentionsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AddWorkNotesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddWorkNotesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The concrete binding is chosen from the layout id activity_add_work_notes.
        return ViewDataBinding.<AddWorkNotesBinding>inflateInternal(inflater, R.layout.activity_add_work_notes, root, attachToRoot, component);
    }
}
