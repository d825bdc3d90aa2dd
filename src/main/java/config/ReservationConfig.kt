package config

import javax.inject.Inject

/** The reservation screen's configuration, injected into ReservationFragment; no file reads a member of it. */
class ReservationConfig @Inject constructor()
