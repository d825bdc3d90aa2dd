/*
 * Shows one image or video full-screen and lets the user share it. startForImageUrl and
 * startForMediaPath launch it with a MediaType under "content_type". onCreate binds the type into
 * the layout and either displays the image, from a local file or else a remote UrlModel loaded
 * through imageLoader, or starts a VideoView with media controls. Sharing an image loads a bitmap
 * on an io thread, then on the main thread writes it as a timestamped JPEG through fileService and
 * shares its FileProvider URI. A video's own file is shared through FileProvider. intentFactory
 * builds and starts the share Intent, and the share item is hidden when securityPolicy restricts
 * sharing.
 */
package com.zennetec.mobilesky.ui.core.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import app.emptystate.PinAwareActivity;

import com.zennetec.mobilesky.utils.AttachmentHelper;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.ui.views.GlideImageDelegate;

import app.ui.common.Severity;

import databinding.ActivityPreviewMediaBinding;

import ui.lifecycle.ErrorReporter;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.accessibility4.DrawableUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import logging.CrashLogger;

import app.resources2.DimenIds;
import app.resources2.DrawableIds;
import resources.LayoutIds;
import app.resources2.ResourceIdsSecondary;
import resources.StringIds;
import app.resources2.ViewIds;

import theme.ActionHandler;
import theme.ThemeColors;

import app.storage.FileVault;

public class PreviewMediaActivity extends PinAwareActivity {
  SecurityPolicy securityPolicy;

  ActionHandler viewModel;

  LiveData<ThemeColors> networkState;

  FileVault fileService;

  IntentFactory intentFactory;

  AttachmentHelper imageLoader;

  private ActivityPreviewMediaBinding binding;

  @SuppressLint("SimpleDateFormat")
  private String createTimestamp() {
    // Second resolution only, so two saves within the same second produce the same file name.
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    return timeStamp;
  }

  private MediaType getMediaTypeExtra() {
    // Null when the extra is missing. onShareSelected checks for that before sharing.
    return (MediaType) getIntent().getSerializableExtra("content_type");
  }

  private String getMediaPathExtra() {
    return getIntent().getStringExtra("media_path");
  }

  private UrlModel getImageUrlExtra() {
    return getIntent().getParcelableExtra("image_url_model");
  }

  private void showImage(String imagePath) {
    // A local path wins. The remote URL is only used when no path was passed.
    if (imagePath != null) {
      binding.imageView.setImageURI(Uri.fromFile(new File(imagePath)));
    } else {
      loadRemoteImage(getImageUrlExtra());
    }
  }

  /**
   * The controller is anchored to the video view so its controls overlay it. Playback starts
   * immediately.
   */
  private void playVideo(Uri videoUri) {
    VideoView videoView = binding.videoView;
    videoView.setVideoURI(videoUri);
    MediaController mediaController = new MediaController(this);
    videoView.setMediaController(mediaController);
    mediaController.setAnchorView(videoView);
    videoView.start();
  }

  private void setUpToolbar() {
    setSupportActionBar(binding.toolbarLayout.toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      Drawable backDrawable =
          DrawableUtils.createColoredDrawable(this, DimenIds.toolbarIconColor, DrawableIds.backArrow);
      actionBar.setHomeAsUpIndicator(backDrawable);

      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
    }
    binding.toolbarLayout.title.setText(StringIds.ui_preview_media);
  }

  private Bitmap loadBitmap() throws Exception {
    // Runs on an io thread through onShareSelected. It returns null when neither a path nor a URL
    // is available.
    Bitmap bitmap = null;
    // A remote image is taken from the image view
    if ((getMediaPathExtra() == null) && (getImageUrlExtra() != null)) {
      bitmap = binding.imageView.loadBitmap(getImageUrlExtra());
    } else if (getMediaPathExtra() != null) {
      // A local image is decoded from its file
      bitmap = BitmapFactory.decodeFile(getMediaPathExtra());
    }

    return bitmap;
  }

  private void saveAndShare(Bitmap bitmap) throws Throwable {
    // A null bitmap shares nothing and shows no message.
    if (bitmap != null) {
      Uri imageUri = saveBitmapToVault(bitmap, createTimestamp());
      shareUri(imageUri);
    }
  }

  private Uri saveBitmapToVault(Bitmap bitmap, String imageName) {
    try {
      String filename = imageName + ".jpg";
      FileOutputStream fos = fileService.openOutputStream(filename);
      // JPEG at quality 90 on the 0 to 100 scale, matching the ".jpg" name.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
      fos.close();

      File imageFile = fileService.getFile(filename);
      // The authority must match a file provider declared for this app. The same literal is used
      // for video sharing below.
      return FileProvider.getUriForFile(this, "com.zennetec.public.peoplecentral.requestor.fileprovider",
          imageFile);
    } catch (IOException ex) {
      // An IOException shows an INFO snackbar and returns null, which shareUri then ignores. Any
      // other exception is only logged.
      CustomSnackbar.makeWithResId(StringIds.ui_share_failed,  Severity.INFO, networkState
          .getValue()).showOnView(binding.getRoot());
      return null;
    } catch (Exception ex2) {
      CrashLogger.logException(ex2, "saveImageToVault " + ex2.getMessage());
      return null;
    }
  }

  private void shareUri(Uri uri) {
    if (uri == null) {
      return;
    }

    String mimeType = getMediaTypeExtra().name;
    try {
      Intent shareIntent = intentFactory.createShareIntent(mimeType, uri);
      intentFactory.startIntent(this, shareIntent);
    } catch (IntentFactory.MAMBlockedException e) {
      // Shown when the share Intent is blocked by IntentFactory.
      CustomSnackbar.makeWithResId(StringIds.ui_mam_share_no_apps,  Severity.ERROR, networkState
          .getValue()).showOnView(binding.getRoot());
    }
  }

  private void loadRemoteImage(UrlModel image) {
    // A null or empty model leaves the image view untouched.
    if (image != null && !image.isEmpty()) {
      binding.imageView.setPlaceholder(DrawableIds.imagePlaceholder);
      binding.imageView.setErrorDrawable(DrawableIds.imagePlaceholder);
      binding.imageView.setTransformation(GlideImageDelegate.CropType.FIT_CENTER);
      imageLoader.bindImage(binding.imageView, image);
    }
  }

  /**
   * The name field holds the MIME type used for the share Intent. Java enums are Serializable, so
   * a value can travel as an Intent extra.
   */
  public enum MediaType {
    IMAGE("image/*"),
    VIDEO("video/mp4");

    MediaType(String name) {
      this.name = name;
    }

    private final String name;
  }

  /**
   * Sets no "media_path", so showImage falls back to the remote URL.
   */
  public static void startForImageUrl(Context context, UrlModel imageUrl, MediaType contentType) {
    Intent intent = new Intent(context, PreviewMediaActivity.class);
    intent.putExtra("image_url_model", imageUrl);
    intent.putExtra("content_type", contentType);
    context.startActivity(intent);
  }

  public static void startForMediaPath(Context context, String mediaPath, MediaType contentType) {
    Intent intent = new Intent(context, PreviewMediaActivity.class);
    intent.putExtra("media_path", mediaPath);
    intent.putExtra("content_type", contentType);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    securityPolicy.applyToWindow(getWindow());

    // Read before the layout is set, because the binding needs the type.
    MediaType contentType = getMediaTypeExtra();
    binding = DataBindingUtil.setContentView(this, LayoutIds.layoutPreviewMedia);
    binding.setMediaType(contentType);
    binding.setNetworkState(networkState);
    binding.setLifecycleOwner(this);
    setUpToolbar();

    String mediaPath = getMediaPathExtra();

    switch (contentType) {
      case IMAGE:
        showImage(mediaPath);
        break;

      case VIDEO:
        playVideo(Uri.parse(mediaPath));
        break;

      default:
        break;
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(ResourceIdsSecondary.menuPreviewMedia, menu);
    MenuItem shareItem = menu.findItem(ViewIds.shareItem);
    shareItem.setContentDescription(getString(StringIds.ui_accessibility_share));
    // Hiding the item removes the only share entry point when sharing is restricted.
    if (securityPolicy.isShareRestricted()) {
      shareItem.setVisible(false);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @SuppressLint("CheckResult")
  public void onShareSelected(MenuItem menuItem) {
    // Returns without doing anything when there is no source or no media type.
    if ((getMediaPathExtra() == null && getImageUrlExtra() == null) || getMediaTypeExtra() == null) {
      return;
    }

    // For an image, save the bitmap to the vault as a timestamped jpeg and share it.
    if (getMediaTypeExtra() == MediaType.IMAGE) {
      // fromCallable moves the bitmap load off the main thread. observeOn the main executor brings
      // saveAndShare back to the main thread, where it shows snackbars and starts an activity. The
      // subscription is not stored, so it is not cancelled if the activity finishes first.
      Single.fromCallable(this::loadBitmap)
          .subscribeOn(Schedulers.io())
          .observeOn(Schedulers.from(ContextCompat.getMainExecutor(this)))
          .subscribe(this::saveAndShare, ErrorReporter::report);
    } else if (getMediaTypeExtra() == MediaType.VIDEO && getMediaPathExtra() != null) {
      // A video is shared from its file through the app's file provider, with no copy into the
      // vault.
      shareUri(FileProvider.getUriForFile(this, "com.zennetec.public.peoplecentral.requestor.fileprovider",
          new File(getMediaPathExtra())));
    }
  }
}
