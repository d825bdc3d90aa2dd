/*
 * Assigns the intentFactory field of a DismissNotificationReceiver only through the static
 * injectIntentFactory. Calling injectMembers on an instance throws UnsupportedOperationException
 * instead of injecting anything.
 */
package app.push;

import com.zennetec.mobilesky.push.DismissNotificationReceiver;
import com.zennetec.mobilesky.utils.IntentFactory;
import dagger.MembersInjector;

public final class DismissNotificationReceiverInjector implements MembersInjector<DismissNotificationReceiver> {
	public static void injectIntentFactory(DismissNotificationReceiver instance, IntentFactory intentFactory) {
		instance.intentFactory = intentFactory;
	}

	@Override
	public void injectMembers(DismissNotificationReceiver instance) {
		// Members are injected through the static method only (DaggerAppComponent).
		throw new UnsupportedOperationException();
	}
}
