/*
 * Base view holder that keeps an item's data binding, uses its root as the item view, and leaves
 * filling it from a ListTemplateItem to subclasses through bind.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

public abstract class TemplateViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected final T binding;

    TemplateViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    protected abstract void bind(ListTemplateItem item);
}
