/*
 * Static access to an activity's support FragmentManager; the class is abstract, so callers use
 * the static method without creating an instance.
 */
package app.di2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

// Helper class for Dagger Injections
abstract class FragmentManagerHelper<E extends AppCompatActivity> {
    public static FragmentManager getFragmentManager(AppCompatActivity activity){
        return activity.getSupportFragmentManager();
    }
}
