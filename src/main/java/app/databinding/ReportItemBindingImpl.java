/*
 * Writes a ReportModel's name into the title view. setReport stores the report, sets bit 0x1 and
 * requests a rebind. executeBindings swaps the bits out under the lock, and when the report bit or
 * the full bit 0x2 is set it writes the name, or null if there is no report. The constructor's
 * invalidateAll makes the first pass write the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;
import com.zennetec.sdk.rest.models.application.report.ReportModel;

/**
 * Binds report_item: the title shows the report's name.
 */
public class ReportItemBindingImpl extends ReportItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots for mapBindings: the card is the root in slot 0, and 6 slots are needed in all.
        // The constructor's casts follow this numbering.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.footer, 5);
    }

    public ReportItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReportItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: the report is a plain object and is not observed.
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.ui.views.IconView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending report bit, since 0x2 by itself already triggers the title
                // write.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No BR ids in this build: the adapter uses the typed setter.
        return false;
    }

    @Override
    public void setReport(@Nullable ReportModel Report) {
        this.mReport = Report;
        synchronized(this) {
            // Bit 0x1 is the one executeBindings checks, together with the full bit, before it
            // rewrites the title.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset share one lock, so a setReport call made after this block
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportModel report = mReport;
        String reportName = null;

        // 0x3 is the report bit 0x1 plus the full bit 0x2. Example: if invalidateAll runs before
        // any report is set, reportName stays null and the title is written with null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (report != null) {
                    reportName = report.getName();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, reportName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): report
        flag 1 (0x2L): null
    flag mapping end*/
}
