/*
 * Defines Room schema migrations, each a Migration object that runs ALTER TABLE statements to add
 * columns to an existing table when the database steps from its start version to its end version.
 * Most steps move EnvironmentEntity one version forward, from 1 up to 9; one step alters the
 * Notification table instead. Room chains these objects by their version pairs, so each must name
 * the exact versions it bridges.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class EnvironmentMigrations {
  public static final Migration MIGRATION_ADD_MIN_VERSION = new Migration(1, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE EnvironmentEntity ADD COLUMN min_version TEXT");
    }
  };

  public static final Migration MIGRATION_ADD_FORCE_LOCAL_LOGIN = new Migration(2, 3) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // SQLite accepts an added NOT NULL column only when it has a non-null default, so DEFAULT 0
      // fills every existing row.
      database.execSQL("ALTER TABLE EnvironmentEntity ADD COLUMN force_local_login INTEGER DEFAULT 0 NOT NULL");
    }
  };

  public static final Migration MIGRATION_ADD_FORCE_SSO_ID = new Migration(3, 4) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE EnvironmentEntity ADD COLUMN force_sso_id TEXT");
    }
  };

  public static final Migration MIGRATION_ADD_EMAIL_SYS_ID = new Migration(4, 5) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE EnvironmentEntity ADD COLUMN email_sys_id TEXT");
    }
  };

  public static final Migration MIGRATION_ADD_ID = new Migration(5, 6) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE EnvironmentEntity ADD COLUMN id TEXT");
    }
  };

  public static final Migration MIGRATION_ADD_TYPE = new Migration(6, 7) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE EnvironmentEntity ADD COLUMN type TEXT DEFAULT 'CUSTOM' NOT NULL");
    }
  };

  public static final Migration MIGRATION_ADD_INSERT_ORDER = new Migration(7, 8) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE `EnvironmentEntity` ADD COLUMN `insert_order` INTEGER NOT NULL DEFAULT 0");
      // The index name follows Room's index_<table>_<columns> pattern, so the migrated schema can
      // match an entity that declares an index on insert_order and name; IF NOT EXISTS keeps the
      // statement from failing when the index already exists.
      database.execSQL(
          "CREATE INDEX IF NOT EXISTS `index_EnvironmentEntity_insert_order_name` ON `EnvironmentEntity` (`insert_order`, `name`)");
    }
  };

  /**
   * Alters the Notification table, not EnvironmentEntity, moving that schema from version 1 to 2.
   */
  public static final Migration MIGRATION_ADD_NOTIFICATION_LINK = new Migration(1, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE Notification ADD COLUMN link TEXT");
    }
  };

  public static final Migration MIGRATION_ADD_MOBILE_HOP = new Migration(8, 9) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE `EnvironmentEntity` ADD COLUMN `is_mobile_hop` INTEGER NOT NULL DEFAULT 0");
      database.execSQL("ALTER TABLE `EnvironmentEntity` ADD COLUMN `is_read_write_mode` INTEGER NOT NULL DEFAULT 0");
      database.execSQL("ALTER TABLE `EnvironmentEntity` ADD COLUMN `hop_task_number` TEXT");
    }
  };
}
