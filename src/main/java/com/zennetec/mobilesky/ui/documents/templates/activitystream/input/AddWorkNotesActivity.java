/*
 * Full screen editor where the user writes a work note or additional comment with @mentions and
 * hands it back to the calling fragment as an activity result. start packs comment type, switch
 * flag and mention URL into the intent. onCreate needs the injected fields set first and builds
 * the view model before the views and list, since setupViews stores the switch flag that
 * setupRecyclerView and applyTopMargin read. Edits flow through onTextEdited into
 * MentionsViewModel, whose search results and enabled flag return by LiveData to the adapter and
 * edit text. Submit logs analytics, then returns text, type and selected mentions.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream.input;

import timber.log.Timber;
import javax.inject.Provider;
import app.emptystate.PinAwareActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.AddWorkNotesBinding;

import com.zennetec.mobilesky.ui.core.mentions.MentionsEditText;
import com.zennetec.mobilesky.ui.offline.OfflineFeatureLifecycleObserver;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.rest.models.general.Mention;
import com.zennetec.sdk.rest.models.general.UrlModel;

import theme.ActionHandler;
import theme.ThemeColors;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.mention.MentionAdapter;

import org.parceler.Parcels;

import app.ui.ColorUtils2;
import app.ui.DimensionUtils;
import app.ui.DimensionUtils2;

import di.sections.MentionsViewModel;

import app.util.MessageBannerBinder;

import app.viewmodel.ViewModelFactory2;

import app.resources2.DrawableIds;
import app.resources2.IdResIds;
import resources.LayoutIds;
import app.resources2.ResourceIdsPrimary;
import app.resources2.ResourceIds;

/**
 * A full screen activity for inputting text used to add an activity to the activity stream
 * timeline. For either worknotes or a comment.
 */
public class AddWorkNotesActivity extends PinAwareActivity
    implements MentionsEditText.MentionsTextChangedListener, MentionAdapter.MentionClickListener {

  private MentionsViewModel viewModel;
  /**
   * Follows the switch; it keeps WORK_NOTE unless onSwitchChanged runs, and is the comment_type
   * sent back in the result.
   */
  private CommentType commentType = CommentType.WORK_NOTE;
  private AddWorkNotesBinding layoutBinding;
  private ActionManager actionManager;
  /**
   * Latest text from the edit box; it stays null until the first edit, so submitting untouched
   * returns a null input_text.
   */
  private String inputText;

  OfflineFeatureLifecycleObserver lifecycleObserver;
  LiveData<ThemeColors> screenState;
  LiveData<Boolean> showSwitchState;
  ViewModelFactory2 dataStore;
  MentionAdapter mentionsAdapter;
  Provider<AnalyticsEventTracker> analyticsProvider;
  MessageBannerBinder binding;
  SecurityPolicy securityPolicy;
  ActionHandler actionHandler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    securityPolicy.applyToWindow(getWindow());
    layoutBinding = DataBindingUtil.setContentView(this, ResourceIdsPrimary.addWorkNotes);

    setupViewModel();
    // setupViews already dereferences screenState through updateHomeIndicator, and through
    // onSwitchChanged for additional comments, so the theme colors must hold a value by this
    // point.
    setupViews();

    layoutBinding.setScreenState(screenState);
    layoutBinding.setShowSwitchState(showSwitchState);
    layoutBinding.setViewModel(viewModel);
    layoutBinding.setLifecycleOwner(this);

    setupRecyclerView();
    observeLiveData();

    // Re-tints the home indicator whenever the theme colors change.
    screenState.observe(this, this::onScreenStateChanged);
    actionManager = new ActionManager(this);
    binding.bind(this, actionManager, layoutBinding.messageBanner);
  }

  @Override
  protected void onDestroy() {
    // If this config change, the view model can be used after destory.
    if (!isChangingConfigurations()) {
      viewModel.cleanUp();
    }
    super.onDestroy();
  }

  /**
   * Sets the list's top margin on its existing layout params, keeping its constraints. When the
   * switch is shown, the margin set in setupRecyclerView is kept.
   */
  private void applyTopMargin() {
    final ConstraintLayout.LayoutParams lp =
        (ConstraintLayout.LayoutParams) layoutBinding.mentionsRecyclerView.getLayoutParams();

    final Resources resources = getResources();
    // A null switch value counts as hidden, so the default top margin is applied.
    if (viewModel.getShowSwitch().getValue() == null || !viewModel.getShowSwitch().getValue()) {
      lp.topMargin =
          DimensionUtils2.toPixels(
              DimensionUtils.getDimension(IdResIds.mentionsListTopMargin, resources), resources);
    }
    layoutBinding.mentionsRecyclerView.setLayoutParams(lp);
  }

  private UrlModel getMentionUrl() {
    // The key must match the one written in start.
    return Parcels.unwrap(getIntent().getParcelableExtra("at_mention_url"));
  }

  private CommentType getCommentType() {
    // Returns null when the extra is missing; the key matches the one written in start.
    return (CommentType) getIntent().getSerializableExtra("comment_type");
  }

  private void setupRecyclerView() {
    mentionsAdapter.setClickListener(this);
    layoutBinding.mentionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    layoutBinding.mentionsRecyclerView.setAdapter(mentionsAdapter);

    if (viewModel.getShowSwitch().getValue() != null && viewModel.getShowSwitch().getValue()) {
      final ViewGroup.LayoutParams lp = layoutBinding.mentionsRecyclerView.getLayoutParams();

      // Only margin-capable layout params are changed; otherwise the list keeps its layout
      // untouched.
      if (lp instanceof ViewGroup.MarginLayoutParams) {
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
        mlp.setMargins(
            mlp.leftMargin,
            DimensionUtils2.toPixels(
                getResources().getDimension(IdResIds.mentionsListSwitchTopMargin), getResources()),
            mlp.rightMargin,
            mlp.bottomMargin);
        layoutBinding.mentionsRecyclerView.setLayoutParams(mlp);
      }
    }
  }

  private void setupViewModel() {
    // dataStore supplies the factory, so it must be injected before this runs; the provider hands
    // back the same MentionsViewModel after a configuration change.
    ViewModelProvider viewModelProvider = new ViewModelProvider(this, dataStore);
    viewModel = viewModelProvider.get(MentionsViewModel.class);
  }

  private void onScreenStateChanged(ThemeColors themeColors) {
    updateHomeIndicator();
  }

  private void onSwitchChanged(CompoundButton v, boolean isOn) {
    // On means additional comment, with the full background color and no work note indicator; off
    // means work note, with its color at 50% opacity and the indicator visible.
    commentType = isOn ? CommentType.ADDITIONAL_COMMENT : CommentType.WORK_NOTE;
    layoutBinding.inputEditText.setHint(
        isOn ? ResourceIds.additionalCommentHint : ResourceIds.workNoteHint);
    layoutBinding.inputEditText.setBackgroundColor(
        isOn
            ? screenState.getValue().getAdditionalCommentColor()
            : ColorUtils2.withOpacity(screenState.getValue().getWorkNoteColor(), 0.5f));
    layoutBinding.workNoteIndicator.setVisibility(isOn ? View.GONE : View.VISIBLE);
  }

  private void onSubmitClicked(View v) {
    trackSubmit();
    returnResult();
  }

  private void observeLiveData() {
    viewModel.getMentionSearchResults().observe(this, this::onMentionsLoaded);
    viewModel.getMentionsEnabled().observe(this, this::setMentionsEnabled);
  }

  private void setupViews() {
    setSupportActionBar(layoutBinding.toolbarLayout.toolbar);
    updateHomeIndicator();

    final CommentType commentType = getCommentType();
    layoutBinding.toolbarLayout.title.setText(ResourceIds.toolbarTitle);
    layoutBinding.toolbarLayout.toolbar.setNavigationContentDescription(
        ResourceIds.navigateUpDescription);
    // The listener is attached before setChecked, so an ADDITIONAL_COMMENT extra flips the switch
    // and runs onSwitchChanged; for WORK_NOTE or a missing extra the state does not change, no
    // callback fires, and the field keeps its WORK_NOTE default.
    layoutBinding.commentTypeSwitch.setOnCheckedChangeListener(this::onSwitchChanged);
    layoutBinding.commentTypeSwitch.setChecked(commentType == CommentType.ADDITIONAL_COMMENT);
    // Must be stored before setupRecyclerView and applyTopMargin read it; it defaults to true when
    // the extra is absent.
    viewModel.setShowSwitch(shouldShowSwitch());
    layoutBinding.secondaryContainer.setVisibility(View.GONE);
    // Sets the background alpha from an integer resource; onSwitchChanged may later replace the
    // background color.
    layoutBinding
        .inputEditText
        .getBackground()
        .setAlpha(getResources().getInteger(LayoutIds.mentionsAlpha));
    layoutBinding.inputEditText.setMentionsTextChangedListener(this);
    layoutBinding.inputEditText.requestFocus();
    layoutBinding.toolbarLayout.submitButton.setOnClickListener(this::onSubmitClicked);
  }

  private boolean shouldShowSwitch() {
    return getIntent().getBooleanExtra("show_switch", true);
  }

  /**
   * Sets up and starts this activity from a fragment for a result.
   *
   * @param startingFragment The fragment wanting to start this activity.
   * @param requestCode request code identifying this activity request.
   * @param commentType The type of comment to be added to the activity stream timeline.
   * @param showSwitch Flag to toggle whether the user can switch between worknote and additional
   *     comment.
   * @param mentionUrl The url for retrieval of mentionable users.
   */
  public static void start(
      @NonNull Fragment startingFragment,
      int requestCode,
      @NonNull CommentType commentType,
      boolean showSwitch,
      @NonNull UrlModel mentionUrl) {
    // getContext is null when the fragment is not attached; then nothing is started and only a
    // debug log is written.
    final Context context = startingFragment.getContext();
    if (context != null) {
      Intent intent = new Intent(context, AddWorkNotesActivity.class);
      // These keys must match the getters that read them back: comment_type, show_switch and
      // at_mention_url.
      intent.putExtra("comment_type", commentType);
      intent.putExtra("show_switch", showSwitch);
      intent.putExtra("at_mention_url", Parcels.wrap(mentionUrl));
      startingFragment.startActivityForResult(intent, requestCode);
    } else {
      Timber.d("Context is null when attempting to start AddWorkNotesActivity");
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The up button cleans up the view model and finishes with RESULT_CANCELED and no data.
      case android.R.id.home:
        viewModel.cleanUp();
        setResult(Activity.RESULT_CANCELED);
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onTextEdited(String newText, int cursorPosition, boolean shouldTrim) {
    // The text is saved for the result first, then passed to three view model calls in turn,
    // together with the cursor position and the edit text.
    inputText = newText;
    viewModel.updateSearchTextState(newText);
    viewModel.onTextChanged(newText, cursorPosition, layoutBinding.inputEditText);
    viewModel.onInputSubmitted(newText, cursorPosition, shouldTrim, layoutBinding.inputEditText);
  }

  private void returnResult() {
    // Cleans up before finishing; the result carries input_text, comment_type and mentioned_users,
    // the last wrapped with Parcels.
    viewModel.cleanUp();
    Intent returnIntent = new Intent();
    returnIntent.putExtra("input_text", inputText);
    returnIntent.putExtra("comment_type", commentType);
    returnIntent.putExtra("mentioned_users", Parcels.wrap(viewModel.getSelectedMentions()));
    setResult(Activity.RESULT_OK, returnIntent);
    finish();
  }

  private void onMentionsLoaded(kotlin.Pair<String, List<Mention>> mentionData) {
    // Results with an empty search string or an empty list are ignored, so the adapter keeps what
    // it last showed.
    if (!mentionData.getFirst().isEmpty() && !mentionData.getSecond().isEmpty()) {
      mentionsAdapter.submitSearch(mentionData.getFirst(), mentionData.getSecond());
      mentionsAdapter.notifyDataSetChanged();
    }
  }

  private void trackSubmit() {
    AnalyticsEventTracker tracker = analyticsProvider.get();
    // With no tracker, submit still goes on to return the result, just without an event.
    if (tracker != null) {
      final Map<String, String> eventDataMap = new HashMap<>();
      eventDataMap.put(
          AnalyticsEventTracker.EventKey.APPLET_NAME.getKeyString(), tracker.getCurrentAppName());

      final CommentType commentType;

      // With the switch shown, the live switch choice is logged; otherwise the type from the
      // intent is used, since the user had no way to change it.
      if (viewModel.getShowSwitch().getValue() != null && viewModel.getShowSwitch().getValue()) {
        commentType = this.commentType;
      } else {
        commentType = getCommentType();
      }

      // ADDITIONAL_COMMENT maps to the Additional Comment trigger and anything else to Work Note;
      // the event type is the CommentType string, e.g. Add Work Note.
      eventDataMap.put(
          AnalyticsEventTracker.EventKey.SCREEN_NAME_TRIGGER.getKeyString(),
          commentType == CommentType.ADDITIONAL_COMMENT
              ? AddWorkNotesActivity.ScreenNameTrigger.ADDITIONAL_COMMENT.toString()
              : AddWorkNotesActivity.ScreenNameTrigger.WORK_NOTE.toString());
      eventDataMap.put(
          AnalyticsEventTracker.EventKey.EVENT_TYPE.getKeyString(), commentType.toString());
      tracker.queueOrTrackEvent(
          AnalyticsEventTracker.AnalyticsEvent.ADD_DETAIL.getEventString(), eventDataMap);
    }
  }

  private void updateHomeIndicator() {
    final ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setDisplayHomeAsUpEnabled(true);
      final Drawable menuDrawable =
          AppCompatResources.getDrawable(this, DrawableIds.navigationBackIcon);
      if (menuDrawable != null) {
        menuDrawable.setTint(screenState.getValue().getScreenHeaderTextColor());
      }
      ab.setHomeAsUpIndicator(menuDrawable);
    }
  }

  private void setMentionsEnabled(boolean enabled) {
    // The margin is recomputed on every change of the enabled flag, before mentions are switched
    // on or off.
    applyTopMargin();
    if (enabled) {
      layoutBinding.inputEditText.enableMentions();
    } else {
      layoutBinding.inputEditText.disableMentions();
    }
  }

  @Override
  public void onMentionSearch(@NonNull String searchTerm, boolean isBackspace) {
    // A backspace shows the loading state and refreshes the list before the new search starts.
    if (isBackspace) {
      viewModel.setLoadingState(true);
      mentionsAdapter.notifyDataSetChanged();
    }
    final UrlModel mentionUrl = getMentionUrl();
    // Falls back to an empty URL when the mention URL or its redirect is missing.
    final String url = mentionUrl != null ? mentionUrl.getRedirectURL() : "";
    viewModel.searchMentions(url != null ? url : "", searchTerm, 10);
  }

  @Override
  public void onMentionClick(@Nullable Mention mention) {
    // Both mention callbacks pass the edit text to the view model along with the mention.
    viewModel.addMention(mention, layoutBinding.inputEditText);
  }

  @Override
  public void onMentionRemoved(Mention mention) {
    viewModel.removeMention(mention, layoutBinding.inputEditText);
  }

  public enum CommentType {
    // Don't change these strings, they are used as the event type value for the analytics event
    WORK_NOTE("Add Work Note"),
    ADDITIONAL_COMMENT("Add Additional Comment");

    private final String stringValue;

    CommentType(String enumString) {
      this.stringValue = enumString;
    }

    /**
     * Returns the analytics event type string rather than the constant name.
     */
    @Override
    public String toString() {
      return stringValue;
    }
  }

  public enum ScreenNameTrigger {
    // Don't change these strings, they are used in the analytics event
    WORK_NOTE("Work Note"),
    ADDITIONAL_COMMENT("Additional Comment");

    private final String stringValue;

    ScreenNameTrigger(String enumString) {
      this.stringValue = enumString;
    }

    /**
     * Returns the screen name value sent with the add detail event.
     */
    @Override
    public String toString() {
      return stringValue;
    }
  }
}
