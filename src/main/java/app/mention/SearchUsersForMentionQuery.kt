package app.mention

/**
 * Class to hold constraints for mention search
 *
 * @property atMentionRedirectUrl Redirect URL string
 * @property searchTerm The term to search
 * @property limit Max items to return
 */
data class SearchUsersForMentionQuery(val atMentionRedirectUrl: String, val searchTerm: String, val limit: Int)
