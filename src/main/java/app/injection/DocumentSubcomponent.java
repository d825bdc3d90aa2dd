/*
 * Declares the members injector for DocumentFragment together with the Factory that creates one
 * per instance.
 */
package app.injection;

import app.document.fragment.DocumentFragment;

import dagger.android.AndroidInjector;

public interface DocumentSubcomponent extends AndroidInjector<DocumentFragment> {
    interface Factory extends AndroidInjector.Factory<DocumentFragment> {}
}
