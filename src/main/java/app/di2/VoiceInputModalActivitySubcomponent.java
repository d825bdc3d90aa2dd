/*
 * Declares a dagger.android injector for VoiceInputModalActivity and the Factory that creates one
 * per instance.
 */
package app.di2;

import com.zennetec.voice.VoiceInputModalActivity;

import dagger.android.AndroidInjector;

public interface VoiceInputModalActivitySubcomponent extends AndroidInjector<VoiceInputModalActivity> {
    interface Builder extends AndroidInjector.Factory<VoiceInputModalActivity> {
    }
}
