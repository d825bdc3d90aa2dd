/*
 * Static helpers that build the app's Room databases through a RoomDatabaseFactory, which
 * provideRoomBuilder takes from the manager's getFeatureFlags(). The Gson from the manager's
 * getGson() feeds both the type converter and one of the app database migrations, and each
 * database gets its own file name.
 */
package app.di2;

import app.db.migrations.EnvironmentMigrations;
import app.db.migrations.NotificationMigration;
import app.servicenow.ServiceNowManager;
import app.storage.RoomDatabaseFactory;
import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.database.app.AppTypeConverter;

class DatabaseModule {
    static AppDatabase provideAppDatabase(RoomDatabaseFactory roomBuilder, AppTypeConverter typeConverter, ServiceNowManager serviceNowManager) {
        // One local name keeps the builder and buildOrRecreate pointed at the same database file.
        String name = "app-db";
        // Migrations are registered in two addMigrations calls: first the static link migration,
        // then a NotificationMigration made with the manager's Gson.
        return roomBuilder.buildOrRecreate(name, roomBuilder.createBuilder(AppDatabase.class, name).addTypeConverter(typeConverter).addMigrations(EnvironmentMigrations.MIGRATION_ADD_NOTIFICATION_LINK).addMigrations(new NotificationMigration(serviceNowManager.getGson())));
    }

    static RoomDatabaseFactory provideRoomBuilder(ServiceNowManager serviceNowManager) {
        return serviceNowManager.getFeatureFlags();
    }

    static com.zennetec.mobilesky.utils.BlobDatabase provideBlobDatabase(app.storage.RoomDatabaseFactory roomBuilder) {
        // Uses the same BlobDatabase class as provideParcelsDatabase but a different file name, so
        // the two are separate stores with one schema.
        return roomBuilder.build(com.zennetec.mobilesky.utils.BlobDatabase.class, "bundles-db");
    }

    static com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase provideEnvironmentsDatabase(app.storage.RoomDatabaseFactory roomBuilder) {
        // All eight environment migrations are passed in one call, in the order listed.
        return roomBuilder.build(com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase.class, "environment-db", app.db.migrations.EnvironmentMigrations.MIGRATION_ADD_MIN_VERSION, app.db.migrations.EnvironmentMigrations.MIGRATION_ADD_FORCE_LOCAL_LOGIN, app.db.migrations.EnvironmentMigrations.MIGRATION_ADD_FORCE_SSO_ID, app.db.migrations.EnvironmentMigrations.MIGRATION_ADD_EMAIL_SYS_ID, app.db.migrations.EnvironmentMigrations.MIGRATION_ADD_ID, app.db.migrations.EnvironmentMigrations.MIGRATION_ADD_TYPE, app.db.migrations.EnvironmentMigrations.MIGRATION_ADD_INSERT_ORDER, app.db.migrations.EnvironmentMigrations.MIGRATION_ADD_MOBILE_HOP);
    }

    static com.zennetec.mobilesky.utils.BlobDatabase provideParcelsDatabase(app.storage.RoomDatabaseFactory roomBuilder) {
        return roomBuilder.build(com.zennetec.mobilesky.utils.BlobDatabase.class, "parcels-db");
    }

    static AppTypeConverter provideAppTypeConverter(ServiceNowManager serviceNowManager) {
        // The converter gets its Gson from getGson(), the same source NotificationMigration uses.
        return new AppTypeConverter(serviceNowManager.getGson());
    }
}
