/*
 * Loads the attachment's image URL into the row's image view. setActivity stores the model, marks
 * bit 0x1 and asks for a rebind, and invalidateAll writes 0x2. When either bit is set and the
 * activity is not null, executeBindings passes the activity's URL to
 * ViewBindingAdapters.loadImageUrl. No LiveData is observed, so setViewState only stores its
 * argument and setVariable accepts no id.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds an image attachment of the activity stream (row_activity_stream_activity_attachment_image): the image
 * view loads the attachment's URL; the adapter sets its click and the participant header.
 */
public class AttachmentImageBindingImpl extends AttachmentImageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are found through these ids; slot 0 is the root itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.participant, 1);
        sViewsWithIds.put(R.id.imageView, 2);
    }

    public AttachmentImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AttachmentImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.contentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings, so the flags alone decide.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setActivity(@Nullable AttachmentActivityModel Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable LiveData<ThemeColors> ViewState) {
        // Changes nothing on screen, since no binding reads this value.
        this.mViewState = ViewState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields there are no changes to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AttachmentActivityModel activity = mActivity;
        // With a null activity the image keeps whatever it showed before; the flags are cleared
        // either way, so another pass happens only after setActivity or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            ui.binding.ViewBindingAdapters.loadImageUrl((com.zennetec.sdk.ui.views.NowImageView) this.imageView, activity.getUrl());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
