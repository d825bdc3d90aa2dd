/*
 * Builds the screen-reader text for a score item view. When the chart has a redirection, it also
 * adds a click action and a link role. onInitializeAccessibilityNodeInfo chooses one of three
 * descriptions. A visualization error wins first, then an empty-state score gets the title plus a
 * no-data text, and otherwise the full description is used. Each description joins only its
 * non-empty parts with ", ", so missing parts leave no blank entries.
 */
package adapters

import android.content.Context
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.chart2.ScoreTextFormatter
import app.chart2.SingleScore
import app.chart2.Change
import app.chart2.VisualizationUiItem
import app.resources2.ResourceIds
import java.util.StringJoiner

class ScoreAccessibilityDelegate(
  private val itemView: View,
  private val singleScore: SingleScore,
  private val visualizationItem: VisualizationUiItem,
) : AccessibilityDelegateCompat() {
  private fun describeVisualization(context: Context): String {
    val description = StringJoiner(", ")
    val chartTitle: String? = visualizationItem.headerTitle
    if (chartTitle != null && chartTitle.isNotEmpty()) {
      description.add(visualizationItem.headerTitle)
    }

    // beError is a string resource id; the text is added only when it is non-null.
    visualizationItem.beError?.let {
      description.add(context.getString(it))
    }

    return description.toString()
  }

  private fun appendSingleScore(context: Context, stringJoiner: StringJoiner) {
    val scoreText = singleScore.getDisplayText(context)
    if (scoreText.length > 0) {
      stringJoiner.add(scoreText)
    }
  }

  private fun appendScoreText(context: Context, stringJoiner: StringJoiner) {
    val scoreDescription = ScoreTextFormatter.getScoreDescription(singleScore, context)
    if (scoreDescription != null && scoreDescription.length > 0) {
      stringJoiner.add(scoreDescription)
    }
  }

  private fun buildFullDescription(context: Context): String {
    val description = StringJoiner(", ")

    // The call order sets the spoken order: title, formatted value, trend, display text, dates,
    // then score description.
    appendTitle(description)
    appendVisualizationScores(description, context)
    appendTrendIcon(description, context)
    appendSingleScore(context, description)
    appendTags(context, description)
    appendScoreText(context, description)

    return description.toString()
  }

  private fun buildShortDescription(context: Context): String {
    val description = StringJoiner(", ")

    appendTitle(description)
    description.add(context.getString(ResourceIds.noDataDescription))

    return description.toString()
  }

  private fun appendTags(context: Context, stringJoiner: StringJoiner) {
    val tagsInfo = singleScore.score.headers?.let {
      ScoreTextFormatter.describeDates(it, context)
    }

    if (tagsInfo != null && tagsInfo.length > 0) {
      stringJoiner.add(tagsInfo)
    }
  }

  private fun appendVisualizationScores(description: StringJoiner, context: Context) {
    val visualizationScores = singleScore.score.formatValue(visualizationItem, context)
    if (visualizationScores != null && visualizationScores.length > 0) {
      description.add(visualizationScores)
    }
  }

  private fun appendTitle(description: StringJoiner) {
    if (singleScore.chartTitle.length > 0) {
      description.add(singleScore.chartTitle)
    }
  }

  private fun appendTrendIcon(description: StringJoiner, context: Context) {
    // Only UP and DOWN produce spoken text; STEADY and a missing change add nothing.
    val resId = when (singleScore.change?.trend) {
      Change.TrendDirection.UP -> ResourceIds.trendUp
      Change.TrendDirection.DOWN -> ResourceIds.trendDown
      Change.TrendDirection.STEADY -> null
      else -> null
    }
    resId?.let {
      description.add(context.getString(it))
    }
  }

  override fun onInitializeAccessibilityNodeInfo(
    host: View,
    info: AccessibilityNodeInfoCompat,
  ) {
    super.onInitializeAccessibilityNodeInfo(host, info)

    val context = itemView.context
    // Keeps the node from carrying collection item info alongside this description.
    info.setCollectionItemInfo(null)
    if (visualizationItem.chartMetadata.redirection != null) {
      val openLinkAction = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
        AccessibilityNodeInfoCompat.ACTION_CLICK,
        itemView.context.getString(ResourceIds.openLinkLabel),
      )
      info.addAction(openLinkAction)
      info.roleDescription = context.getString(ResourceIds.linkRoleDescription)
    }

    // The error check comes first, so an errored visualization is described by its error even when
    // the score is empty.
    val description = when {
      visualizationItem.hasBeError -> describeVisualization(context)
      singleScore.shouldShowEmptyState -> buildShortDescription(context)
      else -> buildFullDescription(context)
    }

    info.contentDescription = description
  }
}
