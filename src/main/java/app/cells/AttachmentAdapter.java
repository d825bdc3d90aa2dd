/*
 * Feeds a RecyclerView with the attachments of one AttachmentCell, choosing one of three holder
 * types per item and binding each with theme colours, offline-modified styling and edit and delete
 * buttons. setCell stores the cell, getItemViewType classifies each attachment, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the holder back and calls its bind. The
 * holders are inner classes, so they share the adapter's listener, theme provider, image loader
 * and file-name helpers. Edit and delete clicks pack field ids and the attachment id into a Bundle
 * and pass it to the listener together with the cell's action and an AttachmentAction.
 */
package app.cells;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AttachmentVideoCellViewBinding;
import app.databinding.AttachmentImageCellViewBinding;
import app.databinding.AttachmentFileCellViewBinding;

import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.utils.AttachmentHelper;
import com.zennetec.sdk.auth.glide.EncryptedAttachmentException;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;
import com.zennetec.sdk.ui.views.GlideImageDelegate;

import theme.ThemeColors;

import app.resources2.DrawableIds;
import app.resources2.ResourceIdsPrimary;
import app.resources2.ViewIds;

public class AttachmentAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements AttachmentOptionsFragment.OptionListener {

    /**
     * Passed to the action listener alongside the Bundle, telling it whether the click came from
     * the edit button or the delete button.
     */
    public enum AttachmentAction {
        EDIT_ATTACHMENT,
        DELETE_ATTACHMENT
    }

    /**
     * Static base for the three holders that handles only the offline marker, so it needs nothing
     * from the adapter. The type parameters let each subclass reach its own generated binding
     * fields through binding and narrow the arguments of bind.
     */
    public abstract static class BaseAttachmentHolder<
            Binding extends ViewDataBinding,
            Item extends Attachment,
            Cell extends AttachmentCell>
            extends RecyclerView.ViewHolder {

        protected final Binding binding;

        @Nullable
        private final CornerOfflineCloudView offlineCloudView;
        @Nullable
        private final View cellContainer;

        BaseAttachmentHolder(Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Looked up by id rather than through the binding, so a layout without the offline
            // corner or the cell container yields null here, and updateOfflineState then does
            // nothing.
            offlineCloudView = binding.getRoot().findViewById(ViewIds.corner_offline_cloud_view);
            cellContainer = binding.getRoot().findViewById(ViewIds.cell_container);
        }

        /**
         * Subclasses call this first, so the offline styling is in place before their own binding
         * work runs.
         */
        public void bind(Item item, Cell cell) {
            updateOfflineState(cell.isModifiedOffline());
        }

        /**
         * Returns early unless both views exist. Otherwise it shows the corner cloud and the
         * offline background together, or hides and clears both.
         */
        void updateOfflineState(boolean isOffline) {
            if (offlineCloudView == null || cellContainer == null) return;

            offlineCloudView.setVisibility(isOffline ? View.VISIBLE : View.GONE);

            if (isOffline) {
                cellContainer.setBackgroundResource(DrawableIds.offline_modified_background);
            } else {
                // Cleared explicitly because holders are recycled: an item bound earlier as
                // offline-modified would otherwise leave its background on this one.
                cellContainer.setBackground(null);
            }
        }
    }

    public class VideoViewHolder
            extends BaseAttachmentHolder<
            AttachmentVideoCellViewBinding,
            Attachment,
            AttachmentCell> {

        VideoViewHolder(AttachmentVideoCellViewBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Attachment item, AttachmentCell cell) {
            super.bind(item, cell);

            // The shared icon background is loaded on every bind and tinted with the theme's icon
            // background colour. When getDrawable returns null, the container keeps whatever
            // background it already had.
            Drawable drawable = ResourcesCompat.getDrawable(
                    binding.getRoot().getResources(),
                    DrawableIds.attachment_icon_background,
                    null);
            if (drawable != null) {
                drawable.setTint(settingsProvider.get().getIconBackgroundColor());
                binding.iconContainer.setBackground(drawable);
            }

            // Theme, attachment and cell go to the binding for the layout's own expressions. The
            // video view then receives URL, size, type and name directly.
            binding.setTheme(settingsProvider.get());
            binding.setAttachment(item);
            binding.setCell(cell);
            binding.videoView.bind(item.getDownloadUrl(),
                    item.getFileSize(),
                    item.getContentType(),
                    item.getFileName(),
                    settingsProvider.get());
            // One Bundle is made per bind and shared by both click listeners of this item. Each
            // click writes its keys into it before notifying the listener.
            final Bundle bundle = new Bundle();

            binding.actions.deleteButton.setOnClickListener(view -> onDeleteClick(bundle, cell, item, view));
            binding.actions.editButton.setOnClickListener(view -> onEditClick(bundle, item, cell, view));
        }

        private void onDeleteClick(Bundle bundle, AttachmentCell cell, Attachment item, View view) {
            // The field id comes from the cell's remove descriptor and the attachment id from the
            // item. The listener receives both together with the remove action.
            bundle.putString("ATTACHMENT_FIELD_ID", cell.getRemove().getAttachmentIdFieldId());
            bundle.putString("ATTACHMENT_ID", item.getId());
            listener.onActionSelected(cell.getRemove().action, AttachmentAction.DELETE_ATTACHMENT, bundle);
        }

        private void onEditClick(Bundle bundle, Attachment item, AttachmentCell cell, View view) {
            // The file name is split in two. For example, "report.pdf" gives ATTACHMENT_NAME
            // "report" and ATTACHMENT_EXTENSION ".pdf", and the extension keeps its dot.
            bundle.putString("ATTACHMENT_NAME", getFileNameWithoutExtension(item.getFileName()));
            bundle.putString("FILE_NAME_FIELD_ID", cell.getEdit().getFileNameFieldId());
            bundle.putString("ATTACHMENT_FIELD_ID", cell.getEdit().getAttachmentIdFieldId());
            bundle.putString("ATTACHMENT_ID", item.getId());
            bundle.putString("ATTACHMENT_EXTENSION", getFileExtension(item.getFileName()));
            listener.onActionSelected(cell.getEdit().action, AttachmentAction.EDIT_ATTACHMENT, bundle);
        }
    }

    public class FileViewHolder
            extends BaseAttachmentHolder<
            AttachmentFileCellViewBinding,
            Attachment,
            AttachmentCell> {

        FileViewHolder(AttachmentFileCellViewBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Attachment item, AttachmentCell cell) {
            super.bind(item, cell);

            Drawable drawable = ResourcesCompat.getDrawable(
                    binding.getRoot().getResources(),
                    DrawableIds.attachment_icon_background,
                    null);
            if (drawable != null) {
                drawable.setTint(settingsProvider.get().getIconBackgroundColor());
                binding.iconContainer.setBackground(drawable);
            }

            binding.setTheme(settingsProvider.get());

            // Set before fileView.bind is called, so a report the file view makes during that call
            // already finds this item's handler.
            binding.fileView.setOnEncryptedFileListener(exception -> onEncryptedFileError(item, exception));

            binding.setAttachment(item);
            binding.setCell(cell);
            final Bundle bundle = new Bundle();

            binding.actions.deleteButton.setOnClickListener(view -> onDeleteClick(bundle, cell, item, view));
            binding.actions.editButton.setOnClickListener(view -> onEditClick(bundle, item, cell, view));

            binding.fileView.bind(
                    item.getDownloadUrl(),
                    item.getFileName(),
                    item.getFileSize(),
                    item.getContentType(),
                    settingsProvider.get()
            );
        }

        private void onEncryptedFileError(Attachment item, Exception exception) {
            // Only an EncryptedAttachmentException changes the cell; any other exception is
            // ignored here.
            if (exception instanceof EncryptedAttachmentException) {
                markEncrypted(item);
            }
        }

        private void onDeleteClick(Bundle bundle, AttachmentCell cell, Attachment item, View view) {
            bundle.putString("ATTACHMENT_FIELD_ID", cell.getRemove().getAttachmentIdFieldId());
            bundle.putString("ATTACHMENT_ID", item.getId());
            listener.onActionSelected(cell.getRemove().action, AttachmentAction.DELETE_ATTACHMENT, bundle);
        }

        private void onEditClick(Bundle bundle, Attachment item, AttachmentCell cell, View view) {
            bundle.putString("ATTACHMENT_NAME", getFileNameWithoutExtension(item.getFileName()));
            bundle.putString("FILE_NAME_FIELD_ID", cell.getEdit().getFileNameFieldId());
            bundle.putString("ATTACHMENT_FIELD_ID", cell.getEdit().getAttachmentIdFieldId());
            bundle.putString("ATTACHMENT_ID", item.getId());
            bundle.putString("ATTACHMENT_EXTENSION", getFileExtension(item.getFileName()));
            listener.onActionSelected(cell.getEdit().action, AttachmentAction.EDIT_ATTACHMENT, bundle);
        }

        private void markEncrypted(Attachment attachment) {
            // The flag is written on the Attachment model itself, so it stays with the item after
            // this holder is recycled. The image holder reads the same flag when it decides which
            // buttons to show.
            attachment.setEncrypted(true);
            // Hide edit and delete buttons for encrypted attachments
            binding.actions.editButton.setVisibility(View.GONE);
            binding.actions.deleteButton.setVisibility(View.GONE);
        }
    }

    public class ImageViewHolder
            extends BaseAttachmentHolder<
            AttachmentImageCellViewBinding,
            Attachment,
            AttachmentCell> {

        ImageViewHolder(AttachmentImageCellViewBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Attachment item, AttachmentCell cell) {
            super.bind(item, cell);

            Drawable drawable = ResourcesCompat.getDrawable(
                    binding.getRoot().getResources(),
                    DrawableIds.attachment_icon_background,
                    null);
            if (drawable != null) {
                drawable.setTint(settingsProvider.get().getIconBackgroundColor());
                binding.iconContainer.setBackground(drawable);
            }

            binding.setTheme(settingsProvider.get());
            binding.setAttachment(item);
            binding.setCell(cell);
            final Bundle bundle = new Bundle();

            // The same placeholder is shown while loading and on error. CENTER_CROP is applied to
            // the loaded image through the Glide delegate.
            binding.imageView.setPlaceholder(DrawableIds.image_placeholder);
            binding.imageView.setErrorDrawable(DrawableIds.image_placeholder);
            binding.imageView.setTransformation(GlideImageDelegate.CropType.CENTER_CROP);
            binding.imageView.setScaleType(ImageView.ScaleType.CENTER);
            binding.actions.deleteButton.setOnClickListener(view -> onDeleteClick(bundle, cell, item, view));
            binding.actions.editButton.setOnClickListener(view -> onEditClick(bundle, item, cell, view));
            // Tapping the image opens PreviewMediaActivity for the download URL; openPreview
            // returns without doing anything when that URL is empty.
            binding.imageView.setOnClickListener(view -> openPreview(item, view));

            // Computed once per bind and captured by the load listener. A button shows only if the
            // item allows the operation, the cell defines an action for it, and the item is not
            // marked encrypted. The visibility is applied only when a load result arrives.
            boolean showEdit = item.isAllowEdit()
                    && cell.getEdit().action != null
                    && !item.isEncrypted();
            boolean showRemove = item.isAllowRemove()
                    && cell.getRemove().action != null
                    && !item.isEncrypted();

            binding.imageView.setLoadListener(new GlideImageDelegate.LoadListener() {
                @Override
                public void onError(Exception exception) {

                    // An encrypted attachment shows the encrypted view and hides both buttons,
                    // whatever showEdit and showRemove say.
                    if (exception instanceof EncryptedAttachmentException) {
                        showEncryptedState();
                    } else {
                        showLoadErrorState(showEdit, showRemove);
                    }
                }

                @Override
                public void onComplete() {
                    showCompletedState(showEdit, showRemove);
                }
            });
            // Loaded after the listener is set, so that a result delivered at once (an image
            // already in memory) reaches this item's listener.
            imageLoader.bindImage(binding.imageView, item.getDownloadUrl());
        }

        /**
         * Each of the three state methods sets both overlay views, so moving from one load result
         * to another on a recycled holder leaves no stale overlay.
         */
        private void showEncryptedState() {
            binding.loadErrorView.setVisibility(View.GONE);
            binding.encryptedView.setVisibility(View.VISIBLE);
            setActionButtonsVisible(false, false);
        }

        private void showLoadErrorState(boolean showEdit, boolean showRemove) {
            binding.loadErrorView.setVisibility(View.VISIBLE);
            binding.encryptedView.setVisibility(View.GONE);
            setActionButtonsVisible(showEdit, showRemove);
        }

        private void showCompletedState(boolean showEdit, boolean showRemove) {
            binding.loadErrorView.setVisibility(View.GONE);
            binding.encryptedView.setVisibility(View.GONE);
            setActionButtonsVisible(showEdit, showRemove);
        }

        private void setActionButtonsVisible(boolean showEdit, boolean showRemove) {
            binding.actions.editButton.setVisibility(showEdit ? View.VISIBLE : View.GONE);
            binding.actions.deleteButton.setVisibility(showRemove ? View.VISIBLE : View.GONE);
        }

        private void onDeleteClick(Bundle bundle, AttachmentCell cell, Attachment item, View view) {
            bundle.putString("ATTACHMENT_FIELD_ID", cell.getRemove().getAttachmentIdFieldId());
            bundle.putString("ATTACHMENT_ID", item.getId());
            listener.onActionSelected(cell.getRemove().action, AttachmentAction.DELETE_ATTACHMENT, bundle);
        }

        private void onEditClick(Bundle bundle, Attachment item, AttachmentCell cell, View view) {
            bundle.putString("ATTACHMENT_NAME", getFileNameWithoutExtension(item.getFileName()));
            bundle.putString("FILE_NAME_FIELD_ID", cell.getEdit().getFileNameFieldId());
            bundle.putString("ATTACHMENT_FIELD_ID", cell.getEdit().getAttachmentIdFieldId());
            bundle.putString("ATTACHMENT_ID", item.getId());
            bundle.putString("ATTACHMENT_EXTENSION", getFileExtension(item.getFileName()));
            listener.onActionSelected(cell.getEdit().action, AttachmentAction.EDIT_ATTACHMENT, bundle);
        }

        private static void openPreview(Attachment item, View view) {
            final UrlModel uri = item.getDownloadUrl();
            if (uri.isEmpty()) return;
            PreviewMediaActivity.startForImageUrl(view.getContext(), uri, PreviewMediaActivity.MediaType.IMAGE);
        }
    }

    /**
     * The cell whose attachment list backs the adapter. setCell must be called before the
     * RecyclerView asks for getItemCount, which dereferences it, and replacing it does not by
     * itself notify the RecyclerView.
     */
    private AttachmentCell attachmentCell;
    private final AttachmentHelper imageLoader;
    private final DocumentCellsAdapter.ActionListener listener;
    private final javax.inject.Provider<ThemeColors> settingsProvider;

    public AttachmentAdapter(
            DocumentCellsAdapter.ActionListener listener,
            javax.inject.Provider<ThemeColors> settingsProvider,
            AttachmentHelper imageLoader
    ) {
        this.listener = listener;
        this.settingsProvider = settingsProvider;
        this.imageLoader = imageLoader;
    }

    /**
     * The position indexes straight into the cell's attachment list, so it must be below
     * getItemCount.
     */
    private Attachment getAttachment(int position) {
        return attachmentCell.getAttachments().get(position);
    }

    /**
     * Returns the text from the last dot onward, dot included, so "a.b.pdf" gives ".pdf". With no
     * dot, lastIndexOf gives -1, substring throws and "" is returned; a null path also gives "".
     */
    private String getFileExtension(String filePath) {
        try {
            return filePath.substring(filePath.lastIndexOf("."));
        } catch (StringIndexOutOfBoundsException | NullPointerException e) {
            return "";
        }
    }

    /**
     * Counterpart of getFileExtension: "a.b.pdf" gives "a.b". Without a dot, the -1 index makes
     * substring throw and the name is returned whole; null is returned as null.
     */
    private String getFileNameWithoutExtension(String s) {
        try {
            return s.substring(0, s.lastIndexOf("."));
        } catch (StringIndexOutOfBoundsException | NullPointerException e) {
            return s;
        }
    }

    @Override
    public void onOptionSelected(int optionId) {
    }

    @Override
    public int getItemCount() {
        return attachmentCell.getAttachments().size();
    }

    // View types: 7 = image, 11 = video, 8 = any other file
    @Override
    public int getItemViewType(int position) {
        // Image is tested before video, so an attachment that reports both is shown as an image.
        // Anything that is neither falls through to the file type.
        if (getAttachment(position).isImage()) {
            return 7;
        } else if (getAttachment(position).isVideo()) {
            return 11;
        } else {
            return 8;
        }
    }

    public AttachmentCell getCell() {
        return attachmentCell;
    }

    public void setCell(AttachmentCell cell) {
        attachmentCell = cell;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Derives the view type again from the position. The casts hold because onCreateViewHolder
        // builds an ImageViewHolder for 7, a VideoViewHolder for 11 and a FileViewHolder for 8.
        switch (getItemViewType(position)) {
            case 7:
                ((ImageViewHolder) holder).bind(getAttachment(position), getCell());
                break;
            case 11:
                ((VideoViewHolder) holder).bind(getAttachment(position), getCell());
                break;
            case 8:
                ((FileViewHolder) holder).bind(getAttachment(position), getCell());
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type inflates its own layout without attaching it to parent, because RecyclerView
        // adds the view itself. Any type other than 7, 11 or 8 throws.
        switch (viewType) {
            case 7:
                return new ImageViewHolder(DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        ResourceIdsPrimary.attachment_image_cell_view,
                        parent,
                        false));
            case 11:
                return new VideoViewHolder(DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        ResourceIdsPrimary.attachment_video_cell_view,
                        parent,
                        false));
            case 8:
                return new FileViewHolder(DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        ResourceIdsPrimary.attachment_cell_view,
                        parent,
                        false));
            default:
                throw new IllegalArgumentException("Unsupported view type");
        }
    }
}
