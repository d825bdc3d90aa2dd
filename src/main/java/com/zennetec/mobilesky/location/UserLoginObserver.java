/*
 * Lets login handling wait for the user's sys_id; GeolocationTrackingServiceManager attaches this
 * observer with observeForever while the id is missing.
 */
package com.zennetec.mobilesky.location;

import androidx.lifecycle.Observer;

import com.zennetec.sdk.properties.UserRepo;
import com.zennetec.sdk.rest.models.general.UserModel;

/**
 * Waits until the user's sys_id is known, then stops observing and runs the login handling.
 */
class UserLoginObserver implements Observer<UserModel> {

    final GeolocationTrackingServiceManager manager;
    final UserRepo userRepo;

    UserLoginObserver(GeolocationTrackingServiceManager manager, UserRepo userRepo) {
        this.manager = manager;
        this.userRepo = userRepo;
    }

    @Override
    public void onChanged(UserModel user) {
        // The emitted user is ignored; the session manager's properties accessor decides whether
        // the sys_id is known yet.
        if (manager.sessionManager.getPropertiesAccessor() == null || manager.sessionManager.getPropertiesAccessor().getSysId() == null) {
            return;
        }
        // Removing itself first keeps later emissions from running the login handling again.
        userRepo.observeUser().removeObserver(this);
        manager.onUserLoggedIn();
    }
}
