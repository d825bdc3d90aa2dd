package qb

/**
 * What the device trust QR screen shows after a scan or a registration attempt.
 */
enum class ScanResult {
    /** The scanned code holds no trust key. */
    QR_FORMAT_ERROR,

    /** The scanned code holds a trust key: registration may start. */
    QR_FORMAT_GOOD,

    /** The registration call did not go through. */
    NETWORK_ERROR,

    /** The device is registered with the instance. */
    COMPLETE
}
