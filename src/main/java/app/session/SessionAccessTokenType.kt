package app.session

/**
 * Whether the access token that came with a zero-trust access state was newly issued or one the
 * session already held.
 */
enum class SessionAccessTokenType {
    NEW_TOKEN,
    EXISTING_TOKEN
}
