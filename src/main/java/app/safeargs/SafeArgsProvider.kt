/*
 * Exposes fragment arguments as a non-null, read-write Bundle property.
 */
package app.safeargs

import android.os.Bundle

interface SafeArgsProvider {

    var safeArguments: Bundle
}
