/*
 * Renders a WorkflowCell as a title plus a row of steps, with one inflated guideline-icon layout
 * per WorkflowModel, and gives the row one combined content description. bindCell builds the
 * description first. populateModels then clears the container and adds the steps in list order.
 * Each step gets dividers by its position and an icon tint chosen from the icon's file name. The
 * inflater is made once from the binding's context and reused for every step.
 */
package app.cells;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.GuidelineIconBinding;
import app.databinding.WorkflowCellBinding;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

import com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell;
import com.zennetec.sdk.ui.views.NowImageView;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.inject.Provider;

public class WorkflowCellViewHolder extends CellViewHolder<WorkflowCellBinding, WorkflowCell> {

    /**
     * Applied to each step title's selected state; it does not control the dividers, which depend
     * only on position.
     */
    private final boolean showDivider;
    private final LayoutInflater inflater;

    WorkflowCellViewHolder(WorkflowCellBinding binding, Provider<ThemeColors> themeProvider, boolean showDivider) {
        super(binding, null, themeProvider);
        inflater = LayoutInflater.from(binding.getRoot().getContext());
        this.showDivider = showDivider;
    }

    /**
     * Takes the text between the last '/' and the last '.'; for example,
     * "img/icon-check-circle.png" gives "icon-check-circle" and the success color. Unknown names
     * keep the neutral color. A null icon, a path with no '.', or a '.' before the last '/' throws
     * here, and applyIconTint catches it.
     */
    private int resolveIconColor(String icon) {
        String iconName = icon.substring(icon.lastIndexOf("/") + 1, icon.lastIndexOf("."));
        int color = themeProvider.get().getNeutralColor();
        switch (iconName) {
            case "icon-arrow-right":
                color = themeProvider.get().getAccentColor();
                break;
            case "icon-step-over":
                color = themeProvider.get().getSecondaryColor();
                break;
            case "icon-empty-circle":
                color = themeProvider.get().getNeutralColor();
                break;
            case "icon-check-circle":
                color = themeProvider.get().getSuccessColor();
                break;
            // Both names fall through to the same error color.
            case "icon-cross-circle":
            case "icon-clear":
                color = themeProvider.get().getErrorColor();
                break;
            case "icon-ellipsis":
                color = themeProvider.get().getMutedColor();
                break;
            case "icon-alert":
                color = themeProvider.get().getWarningColor();
                break;
        }
        return color;
    }

    private void setViewVisible(View view, boolean isVisible) {
        if (!isVisible) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Catches any exception, both its own IllegalArgumentException for null arguments and failures
     * inside resolveIconColor. It logs the exception and leaves that icon untinted, so one bad
     * step does not stop the remaining steps from binding.
     */
    private void applyIconTint(NowImageView icon, WorkflowCell.WorkflowModel workflowModel) {
        try {
            if (icon != null && workflowModel != null) {
                // SRC_IN keeps the icon's shape from its alpha and replaces every color with the
                // resolved one.
                icon.setColorFilter(resolveIconColor(workflowModel.getIcon()), PorterDuff.Mode.SRC_IN);
            } else {
                throw new IllegalArgumentException("ImageView or WorkflowModel cannot be null");
            }
        } catch (Exception e) {
            timber.log.Timber.tag("WorkflowCellViewHolder").e(e, "Invalid color string passed to parseColor method");
        }
    }

    private void addWorkflowView(LinearLayout container, WorkflowCell.WorkflowModel workflowModel,
                                 boolean isFirstItem, boolean isLastItem) {
        // Passing true attaches the inflated step to the container immediately, so steps appear in
        // the order this method is called.
        GuidelineIconBinding iconLayoutBinding =
                DataBindingUtil.inflate(inflater, ResourceIdsPrimary.guidelineIconLayout, container, true);
        iconLayoutBinding.setThemeModel(themeProvider.get());
        iconLayoutBinding.icon.loadUrl(workflowModel.getIcon());
        iconLayoutBinding.title.setText(workflowModel.getLabel());
        iconLayoutBinding.title.setSelected(showDivider);
        // With three steps, the first shows only startDivider, the middle shows both, and the last
        // shows only endDivider; a single step shows neither.
        setViewVisible(iconLayoutBinding.endDivider, !isFirstItem);
        setViewVisible(iconLayoutBinding.startDivider, !isLastItem);
        applyIconTint(iconLayoutBinding.icon, workflowModel);
    }

    private void populateModels(LinearLayout container, List<WorkflowCell.WorkflowModel> models) {
        // Holders are reused, so without this the previous cell's steps would stay in front of the
        // new ones.
        container.removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            WorkflowCell.WorkflowModel workflowModel = models.get(i);
            boolean isFirstItem = i == 0;
            boolean isLastItem = i == models.size() - 1;
            addWorkflowView(container, workflowModel, isFirstItem, isLastItem);
        }
    }

    /**
     * Makes one phrase per model in list order and joins them with single spaces; an empty model
     * list yields an empty description.
     */
    private String buildAccessibilityText(WorkflowCell cell, Context context) {
        String orderedFormat = context.getString(ResourceIds.workflowStepWithStatus);
        String plainFormat = context.getString(ResourceIds.workflowStepLabelOnly);

        List<String> models = cell.getWorkflowModels().stream()
                .map(model -> formatModelText(orderedFormat, plainFormat, model))
                .collect(Collectors.toList());

        return String.join(" ", models);
    }

    private static String formatModelText(String orderedFormat, String plainFormat,
                                          WorkflowCell.WorkflowModel workflowModel) {
        // Uses the ordered format only when order is at least 1 and status is non-null, filling
        // order, label and status in that order. For example, order 2, label "Review", status
        // "Done" uses three arguments, while order 0 or a missing status falls back to the label
        // alone.
        if (workflowModel.getOrder() >= 1 && workflowModel.getStatus() != null) {
            return String.format(Locale.getDefault(), orderedFormat,
                    workflowModel.getOrder(), workflowModel.getLabel(), workflowModel.getStatus());
        } else {
            return String.format(Locale.getDefault(), plainFormat, workflowModel.getLabel());
        }
    }

    @Override
    protected void bindCell(WorkflowCell cell, WorkflowCellBinding workflowCellBinding) {
        workflowCellBinding.title.setText(cell.getTitle());
        workflowCellBinding.setThemeModel(themeProvider.get());
        // The description and the step views both read getWorkflowModels, so they describe the
        // same steps in the same order.
        workflowCellBinding.workflowContainer.setContentDescription(
                buildAccessibilityText(cell, workflowCellBinding.getRoot().getContext()));
        populateModels(workflowCellBinding.workflowContainer, cell.getWorkflowModels());
    }
}
