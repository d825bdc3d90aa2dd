package io

import dagger.android.support.DaggerAppCompatActivity

/**
 * Base of the app's screens: its fields are injected (through the application's injector) before
 * onCreate goes on, as for every activity the object graph knows.
 */
abstract class BaseActivity : DaggerAppCompatActivity()
