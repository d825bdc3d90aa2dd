package base

import dagger.android.DaggerService

/** The app's services: injected by the app's Dagger graph when they are created. */
abstract class BaseService : DaggerService()
