package app.di;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import app.auth2.AuthEventListener;
import app.auth3.AppDataWiper;
import logging.FirebaseLogger;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerApplicationComponent {

    public static ApplicationComponent.ApplicationComponentFactory factory() {
        return new ApplicationComponentFactoryImpl();
    }

    private static final class ApplicationComponentFactoryImpl implements ApplicationComponent.ApplicationComponentFactory {
        @Override
        public ApplicationComponent create(Application app, FirebaseLogger firebaseLogger) {
            Preconditions.checkNotNull(app);
            Preconditions.checkNotNull(firebaseLogger);
            // One fresh ApplicationModule per component; every binding below shares it.
            return new ApplicationComponentImpl(new ApplicationModule(), app, firebaseLogger);
        }
    }

    private static final class ApplicationComponentImpl implements ApplicationComponent {

        private final ApplicationModule applicationModule;
        private final FirebaseLogger firebaseLogger;

        private Provider<Application> applicationProvider;

        private Provider<Context> provideContextProvider;

        private Provider<Handler> provideHandlerProvider;

        private final ApplicationComponentImpl component = this;

        private ApplicationComponentImpl(ApplicationModule applicationModule, Application app, FirebaseLogger firebaseLogger) {

            this.firebaseLogger = firebaseLogger;
            this.applicationModule = applicationModule;
            initialize(applicationModule, app, firebaseLogger);
        }


        /**
         * applicationProvider must be assigned before ContextModule.create, which captures it;
         * reordering would pass null into the Context factory.
         */
        private void initialize(ApplicationModule applicationModule, Application app, FirebaseLogger firebaseLogger) {
            this.applicationProvider = InstanceFactory.create(app);

            this.provideContextProvider =
                    DoubleCheck.provider(ContextModule.create(applicationModule, applicationProvider));
            this.provideHandlerProvider =
                    DoubleCheck.provider(HandlerModule.create(applicationModule));
        }

        @Override
        public AuthEventListener getDispatchers() {
            // Goes to the module on every call; nothing here keeps the listener between calls.
            return ReceiverModule.provideDeliveryDispatcher(applicationModule);
        }

        @Override
        public AppDataWiper getStorage() {
            // A new AppDataWiper on every call; only the Context and Handler come from the shared
            // providers.
            return new AppDataWiper(
                    provideContextProvider.get(), provideHandlerProvider.get(), firebaseLogger);
        }
    }
}
