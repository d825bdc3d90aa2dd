package com.zennetec.mobilesky.database.app

/** An application the user has switched on in the applications list. */
data class InstalledApp(val appId: String?)
