package firebase

import app.auth2.AuthSessionListener
import logging.FirebaseLogger

/**
 * Receives the session events of the MAM component for Firebase, through the remote logger.
 */
class FirebaseSessionProperties(val remoteLogger: FirebaseLogger) : AuthSessionListener
