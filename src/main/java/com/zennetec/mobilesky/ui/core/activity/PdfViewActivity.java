/*
 * Shows a PDF stored in FileVault as a scrolling list of pages, with an Open button that hands the
 * file to FileShareUtils. start packs the title, path, content type and start position into the
 * Intent. onCreate opens the file through fileService, parses it with PdfBox's PDDocument, and
 * gives it to PdfPageAdapter together with pdfConfig. pdfDocument stays open while pages are shown
 * and is closed in onDestroy. A missing file finishes the activity, while a parse failure is only
 * logged and the screen still appears without an adapter.
 */
package com.zennetec.mobilesky.ui.core.activity;

import app.pdf.pages.PdfPageAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.emptystate.PinAwareActivity;

import com.zennetec.mobilesky.utils.FileShareUtils;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.SecurityPolicy;

import app.databinding.ActivityPdfViewBinding;

import java.io.FileNotFoundException;
import java.io.IOException;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

import app.util.PdfPageRenderer;

import app.resources2.IdResIds;
import resources.LayoutIds;

import theme.ActionHandler;
import theme.ThemeColors;

import app.storage.DecryptingInputStream;
import app.storage.FileVault;

public class PdfViewActivity extends PinAwareActivity {

  SecurityPolicy securityPolicy;

  LiveData<ThemeColors> networkState;

  FileVault fileService;

  ActionHandler viewModel;

  PdfPageRenderer pdfConfig;

  IntentFactory intentFactory;

  /**
   * Stays null when opening or parsing fails. Otherwise it is owned by this activity until
   * onDestroy.
   */
  private PDDocument pdfDocument;

  private String getContentTypeExtra() {
    return getIntent().getStringExtra("content_type");
  }

  private String getDocTitleExtra() {
    return getIntent().getStringExtra("doc_title");
  }

  private String getFilePathExtra() {
    return getIntent().getStringExtra("file_path");
  }

  /**
   * Passes the tapped view and the current networkState value, which is null if the LiveData has
   * not yet been given one.
   */
  private void onOpenClicked(View clicked) {
    FileShareUtils.shareFile(this, fileService, intentFactory, getFilePathExtra(), getContentTypeExtra(), clicked,
        networkState.getValue());
  }

  private void setUpPdfView(ActivityPdfViewBinding binding) {
    // Move PDF content out of the way of the bottom action buttons.
    binding.pdfView.setPadding(0, 0, 0,
        getResources().getDimensionPixelSize(IdResIds.bottomBarHeight));

    // The button is shown even when parsing failed, because setUpPdfView runs after the catch.
    binding.openButton.setVisibility(View.VISIBLE);
    binding.openButton.setOnClickListener(this::onOpenClicked);
  }

  /**
   * "start_pos" is read back in onCreate and passed to scrollToPosition, with 0 used when it is
   * absent.
   */
  public static void start(Context context, String docTitle, String filePath, String contentType, int startPos) {
    Intent intent = new Intent(context, PdfViewActivity.class);
    intent.putExtra("doc_title", docTitle);
    intent.putExtra("file_path", filePath);
    intent.putExtra("content_type", contentType);
    intent.putExtra("start_pos", startPos);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Applied to the window before the content view is set.
    securityPolicy.applyToWindow(getWindow());

    ActivityPdfViewBinding binding = DataBindingUtil.setContentView(this, LayoutIds.layoutPdfView);
    setSupportActionBar(binding.toolbarLayout.toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    binding.toolbarLayout.title.setText(getDocTitleExtra());

    binding.setNetworkState(networkState);
    // Needed so that the layout observes networkState as a LiveData.
    binding.setLifecycleOwner(this);

    DecryptingInputStream inputStream;
    try {
      inputStream = fileService.openFile(getFilePathExtra());
    } catch (FileNotFoundException fnfe) {
      timber.log.Timber.e(fnfe);
      finish();
      return;
    }

    try {
      pdfDocument = PDDocument.load(inputStream);
      binding.pdfView.setAdapter(new PdfPageAdapter(pdfDocument, pdfConfig));
      // The position only has an effect once the adapter has been set just above.
      binding.pdfView.scrollToPosition(getIntent().getIntExtra("start_pos", 0));
      binding.pdfView.setMinZoomScaleFactor(1f);
      binding.pdfView.setHasFixedSize(true);
      binding.pdfView.setDoubleTapToZoomOut(true);
      binding.pdfView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    } catch (IOException ex) {
      timber.log.Timber.e(ex, "Couldn't load pdf %s", ex.getMessage());
    } finally {
      // The stream is closed after loading whether or not parsing succeeded.
      inputStream.close();
    }
    setUpPdfView(binding);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers the finish and parse-failure paths, where no document was assigned.
    if (pdfDocument != null) {
      try {
        pdfDocument.close();
      } catch (IOException ex) {
        timber.log.Timber.e(ex);
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    if (id == android.R.id.home) {
      // Up finishes directly instead of going through back navigation, and returns true to consume
      // the event.
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }
}
