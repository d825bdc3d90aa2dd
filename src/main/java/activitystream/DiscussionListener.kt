/*
 * Callback that receives the chat discussion model whose entry was clicked.
 */
package activitystream

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel

interface DiscussionListener {

    fun onDiscussionClicked(discussion: CollabChatDiscussionModel)
}
