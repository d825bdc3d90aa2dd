/*
 * Displays ApplicationItem rows in a RecyclerView. setItems replaces the whole list and triggers a
 * full rebind. Each bind fills in the name, icon and toggle state, and dims the row while offline.
 * Row clicks and toggle changes go to the ApplicationListener that was current when the row was
 * bound. The adapter's OfflineModeController is shared with every holder it creates.
 */
package app.ui.applications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ApplicationItemBinding;
import app.resources2.LayoutIds;
import app.resources2.OfflineModeController;

import com.zennetec.sdk.rest.models.application.ApplicationModel;
import com.zennetec.sdk.rest.models.general.IconModel;

import java.util.ArrayList;
import java.util.List;

public class ApplicationListAdapter extends RecyclerView.Adapter<ApplicationListAdapter.ApplicationViewHolder> {

    public static class ApplicationViewHolder extends RecyclerView.ViewHolder {
        private final OfflineModeController repository;
        private final ApplicationItemBinding binding;

        private ApplicationViewHolder(ApplicationItemBinding binding, OfflineModeController repository) {
            super(binding.getRoot());
            this.binding = binding;
            this.repository = repository;
        }

        /**
         * Until setListener has been called the listener is null, and clicks are silently dropped.
         */
        private static void onItemClick(ApplicationListener listener, ApplicationModel app, View view) {
            if (listener != null) {
                listener.onApplicationClick(app);
            }
        }

        private static void onCheckedChanged(ApplicationListener listener, ApplicationModel app, CompoundButton button, boolean checked) {
            if (listener != null) {
                listener.onApplicationToggled(app, checked);
            }
        }

        /**
         * Rows are dimmed to half opacity only when the controller reports offline and the
         * application is not offline-supported. For example, offline and unsupported gives 0.5;
         * online gives 1.0 whatever the application supports.
         */
        public void bind(ApplicationItem item, ApplicationListener listener) {
            final ApplicationModel application = item.getApplication();

            // Show application name
            binding.nameText.setText(application.getName());

            // Show application icon
            IconModel icon = application.getIconModel();
            // A null icon falls back to the legacy default icon, so a recycled row never keeps the
            // previous application's icon.
            if (icon != null) {
                binding.iconView.setIcon(icon.colorfulIcon());
            } else {
                binding.iconView.setIcon(IconModel.legacyDefaultIcon());
            }

            // Set listeners
            itemView.setOnClickListener(view -> onItemClick(listener, application, view));
            // The old listener is detached before setChecked. Otherwise, setting the recycled
            // toggle's state would fire the previous binding's listener and report a toggle the
            // user never made, for an application that may belong to another row.
            binding.toggle.setOnCheckedChangeListener(null);
            binding.toggle.setChecked(item.isSelected());
            binding.toggle.setOnCheckedChangeListener((button, checked) -> onCheckedChanged(listener, application, button, checked));

            // Update alpha based on offline availability
            itemView.setAlpha(
                    this.repository.isOffline() && !application.isOfflineSupported()
                            ? 0.5f
                            : 1.0f
            );
        }
    }

    public interface ApplicationListener {
        void onApplicationClick(ApplicationModel application);

        void onApplicationToggled(ApplicationModel application, boolean isChecked);
    }

    private final OfflineModeController repository;
    private final List<ApplicationItem> items = new ArrayList<>();

    /**
     * Read at bind time, so a listener set after rows are bound reaches those rows only when they
     * are rebound.
     */
    private ApplicationListener listener;

    ApplicationListAdapter(OfflineModeController repository) {
        this.repository = repository;
    }

    public void setListener(ApplicationListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ApplicationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row view itself.
        ApplicationItemBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.LAYOUT_APPLICATION_ITEM, parent, false);
        return new ApplicationViewHolder(binding, repository);
    }

    @Override
    public void onBindViewHolder(@NonNull ApplicationViewHolder holder, int position) {
        holder.bind(items.get(position), this.listener);
    }

    /**
     * Null clears the list. The items are copied in, so later changes to the caller's list are not
     * seen until the next setItems. The change notice covers the whole data set with no diffing,
     * so every visible row rebinds.
     */
    public void setItems(@Nullable List<ApplicationItem> newItems) {
        this.items.clear();
        if (newItems != null) {
            this.items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
