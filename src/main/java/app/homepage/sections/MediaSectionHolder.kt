/*
 * Binds a media section model into a reused view holder: a headline, a description, an optional
 * action button with a text color taken from the theme, and a media area that shows an image, a
 * video, a loading spinner or a placeholder. bind is the entry point. It clears the old container
 * click listener, sets the texts and the button, and then sets the title container's visibility
 * from what those views ended up showing. Whether the media is available is checked
 * asynchronously. A bind counter, read by both bind and the callback, makes a result from an
 * earlier bind do nothing once the holder has been bound again.
 */
package app.homepage.sections

import android.view.View
import android.widget.TextView
import adapters.ActionHandler
import app.accessibility4.ViewUtils
import app.accessibility4.isGone
import app.accessibility4.makeGone
import app.accessibility4.makeVisible
import app.databinding.MediaSectionBinding
import app.resources2.DrawableIds
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName
import com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel
import com.zennetec.sdk.rest.models.general.MediaModel
import com.zennetec.sdk.rest.models.general.UrlModel
import theme.ThemeColors

class MediaSectionHolder(
    binding: MediaSectionBinding, private val actionModelListener: ActionHandler?,
    themeColors: javax.inject.Provider<ThemeColors>
) :
    OfflineAwareViewHolder<MediaSectionBinding>(binding, themeColors) {
    /**
     * Raised on each bind. An async media callback acts only if its captured value still matches,
     * so a late result cannot overwrite a newer model's views.
     */
    private var bindGeneration = 0

    /**
     * The text is set even when blank, so the view never keeps a previous model's text. Null,
     * empty or whitespace-only values hide the view.
     */
    private fun setTextOrHide(view: TextView, value: String?) {
        view.text = value
        if (value.isNullOrBlank()) {
            view.makeGone()
        } else {
            view.makeVisible()
        }
    }

    /**
     * The button's visibility follows its title, so a blank title hides it even when an action
     * exists. The click listener goes on the whole media container, not the button, and only when
     * actionModel is non-null.
     */
    private fun bindButton(buttonModel: ActionButtonModel) {
        val button = binding.mediaButton
        setTextOrHide(button, buttonModel.title)
        applyButtonColor(buttonModel)

        buttonModel.actionModel?.let {
            bindButtonAction(it)
        }
    }

    private fun bindImageUrl(model: UrlModel) {
        binding.contentImage.makeVisible()
        binding.superVideoView.makeGone()
        binding.progressBar.makeGone()
        binding.contentImage.loadFullImage(model)
    }

    /**
     * Used for mocked data, missing media and unavailable media. An IMAGE type gets the image
     * placeholder; any other type, or a null model, gets the video placeholder.
     */
    private fun bindMediaImage(model: MediaModel?) {
        binding.contentImage.makeVisible()
        binding.superVideoView.makeGone()
        binding.progressBar.makeGone()
        val placeholderRes =
            if (model?.type == MediaModel.Type.IMAGE) DrawableIds.imagePlaceholder else DrawableIds.videoPlaceholder
        binding.contentImage.setImageResource(placeholderRes)
    }

    /**
     * Shown while validateAsync is pending. It hides both media views so nothing from the previous
     * bind stays visible.
     */
    private fun showLoading() {
        binding.contentImage.makeGone()
        binding.superVideoView.makeGone()
        binding.progressBar.makeVisible()
    }

    private fun bindVideo(model: UrlModel, id: String?) {
        binding.contentImage.makeGone()
        binding.superVideoView.makeVisible()
        binding.progressBar.makeGone()
        binding.superVideoView.loadVideo(
            model.fullVideoUrl, id
        )
    }

    private fun applyButtonColor(model: ActionButtonModel) {
        val styleName = model.styleName
        val style = model.style
        // styleName wins over style. Any styleName other than SECONDARY, POSITIVE or DESTRUCTIVE
        // maps to the primary color. A style's textColor is parsed, with primary as the fallback
        // when parsing fails.
        val color = when {
            styleName != null -> when (styleName) {
                StyleName.SECONDARY -> themeColors.get().secondaryColor
                StyleName.POSITIVE -> themeColors.get().positiveColor
                StyleName.DESTRUCTIVE -> themeColors.get().destructiveColor
                else -> themeColors.get().primaryColor
            }

            style != null -> ViewUtils.parseColor(style.textColor, themeColors.get().primaryColor)
            else -> null
        }

        // null marks that neither styleName nor style was set, and it resolves to the primary color.
        val finalColor = if (color == null) {
            themeColors.get().primaryColor
        } else {
            color
        }

        binding.mediaButton.setTextColor(finalColor)
    }

    private fun bindButtonAction(actionModel: ActionModel) {
        // Clicks forward the action through the companion helper.
        binding.mediaContainer.setOnClickListener { v ->
            onActionClick(
                this,
                actionModel,
                v
            )
        }
    }

    fun bind(model: AlpMediaSectionModel, isDarkTheme: Boolean, useMockedData: Boolean) {
        binding.setThemeColors(themeColors.get())
        binding.setModel(model)
        binding.setIsDarkTheme(isDarkTheme)
        val title = binding.title
        setTextOrHide(title, model.headLine)
        val desc = binding.description
        setTextOrHide(desc, model.description)

        // Holders are reused, so the previous model's action is removed first. Otherwise a model
        // with no button action would still react to clicks.
        binding.mediaContainer.setOnClickListener(null)
        binding.mediaContainer.isClickable = false
        val buttonModel = model.button
        if (buttonModel != null) {
            if (buttonModel.isHidden) {
                binding.mediaButton.makeGone()
            } else {
                bindButton(buttonModel)
            }
        } else {
            binding.mediaButton.makeGone()
        }

        // This check reads the visibility set above, so it must run after the texts and the button
        // are bound. For example, with no title, no description and a visible button, the
        // container stays visible.
        val titleLL = binding.titleLL
        if (title.isGone()) {
            if (desc.isGone()) {
                if (binding.mediaButton.isGone()) {
                    // no title, no description and no button: hide the container
                    titleLL.makeGone()
                } else {
                    // no title and no description, but a button: show the container
                    titleLL.makeVisible()
                }
            } else {
                // no title but a description: show the container
                titleLL.makeVisible()
            }
        } else {
            // a title: show the container
            titleLL.makeVisible()
        }

        // Each bind takes a fresh generation before any async work starts.
        val generation = ++bindGeneration
        if (useMockedData) {
            bindMediaImage(model.media)
        } else {
            // With real data, non-null media shows the spinner until validation reports back. Null
            // media goes straight to the placeholder through the elvis branch.
            model.media?.let {
                showLoading()
                // Show the media only once it is confirmed available, else fall back to a placeholder
                it.validateAsync { available ->
                    if (generation != bindGeneration) return@validateAsync
                    // Available media with a url is shown as an image for the IMAGE type, and
                    // otherwise as a video keyed by the section id.
                    if (available) {
                        if (it.type == MediaModel.Type.IMAGE) {
                            it.url?.let { url ->
                                bindImageUrl(url)
                            }
                        } else {
                            it.url?.let { url ->
                                bindVideo(url, model.id)
                            }
                        }
                    } else {
                        bindMediaImage(it)
                    }
                }
            } ?: bindMediaImage(model.media)
        }
    }

    companion object {
        /**
         * Both extra arguments to onAction are null. With no listener the click does nothing.
         */
        private fun onActionClick(holder: MediaSectionHolder, actionModel: ActionModel, v: View?) {
            val listener = holder.actionModelListener
            listener?.onAction(actionModel, null, null)
        }
    }
}
