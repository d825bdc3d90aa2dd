package app.singletab

import androidx.lifecycle.ViewModel

/**
 * SingleTabActivity's view model, as app.di2.ActivityProvidersModule gets it for the activity
 * through ViewModelFactory2 (SingleTabRouterFactory). No caller reads a member of it.
 */
class ActivityViewModel : ViewModel()
