package locationmodel

/**
 * Where indoor positions come from: IndoorAtlas with the instance's key and secret, another
 * provider that replays the positions of a file, or none known.
 */
sealed class LocationProviderType {
    data class IndoorAtlas(val apiKey: String, val apiSecret: String) : LocationProviderType()

    data class Other(val fileName: String) : LocationProviderType()

    object Unknown : LocationProviderType()
}
