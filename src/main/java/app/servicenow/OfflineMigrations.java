/*
 * Room schema migrations, each a static Migration whose migrate runs raw SQL to move a database
 * from its start version to its end version. When an older database is opened, Room picks and
 * chains them by those version pairs and runs them inside the upgrade transaction. It then checks
 * the result against the entity definitions. Several objects share a version pair (three go from 1
 * to 2), and Room keeps only one migration per pair on a builder, so each of those must be
 * registered on a different database.
 */
package app.servicenow;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class OfflineMigrations {

    public static final Migration scriptVariablesMigration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adding a nullable TEXT column gives existing rows NULL and needs no table rebuild.
            // SQLite would refuse a NOT NULL column here without a default.
            database.execSQL("ALTER TABLE Scripts  ADD COLUMN scriptVariables TEXT");
        }
    };

    public static final Migration alpFeedMigration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS makes this a no-op on a database that already has the table, so the
            // upgrade does not fail there.
            database.execSQL("CREATE TABLE IF NOT EXISTS `OfflineAlpFeed` (`id` TEXT NOT NULL, `feedJson` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
    };

    public static final Migration userClientMigration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `OfflineUserClient` (`id` INTEGER NOT NULL, `userClientJson` TEXT, PRIMARY KEY(`id`))");
        }
    };

    /**
     * SQLite's ALTER TABLE cannot change a primary key, so each of the five tables is rebuilt:
     * create a _tmp copy with the new isPending column, copy the rows in, drop the old table, then
     * rename the copy. The copy must come before the drop or the rows are lost. The rename must
     * come last so the final names match the entities.
     */
    public static final Migration multiTableMigration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // OfflineSharedScript
            database.execSQL(
                "CREATE TABLE OfflineSharedScript_tmp ( filename TEXT NOT NULL, script TEXT NOT NULL, isPending INTEGER NOT NULL, PRIMARY KEY( filename , isPending ))"
            );

            // Every copied row gets isPending 0. With the key now (filename, isPending), one
            // filename can hold two rows, such as ('a.js', 0) and ('a.js', 1).
            database.execSQL("INSERT INTO OfflineSharedScript_tmp (filename, script, isPending) SELECT filename, script, 0 from OfflineSharedScript");

            database.execSQL("DROP TABLE OfflineSharedScript");

            database.execSQL("ALTER TABLE OfflineSharedScript_tmp RENAME TO OfflineSharedScript");

            // OfflineAlpFeed
            database.execSQL(
                "CREATE TABLE OfflineAlpFeed_tmp (id TEXT NOT NULL, feedJson TEXT NOT NULL, isPending INTEGER NOT NULL, PRIMARY KEY(id, isPending));"
            );

            // The old table was keyed on id alone, so every copied (id, 0) pair is unique.
            database.execSQL("INSERT INTO OfflineAlpFeed_tmp (id, feedJson, isPending) SELECT id, feedJson, 0 from OfflineAlpFeed");

            database.execSQL("DROP TABLE OfflineAlpFeed");

            database.execSQL("ALTER TABLE OfflineAlpFeed_tmp RENAME TO OfflineAlpFeed");

            // OfflineUserClient
            database.execSQL(
                "CREATE TABLE OfflineUserClient_tmp (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, userClientJson TEXT, isPending INTEGER NOT NULL)"
            );

            // Copied ids keep their values, and AUTOINCREMENT continues above the largest one.
            // isPending sits outside the key, so ids stay unique across all rows.
            database.execSQL("INSERT INTO OfflineUserClient_tmp (id, userClientJson, isPending) SELECT id, userClientJson, 0 from OfflineUserClient");

            database.execSQL("DROP TABLE OfflineUserClient");

            database.execSQL("ALTER TABLE OfflineUserClient_tmp RENAME TO OfflineUserClient");

            // OfflineDocument
            database.execSQL(
                "CREATE TABLE `OfflineDocument_tmp` (`id` TEXT NOT NULL, `documentJson` TEXT NOT NULL, `isPending` INTEGER NOT NULL, PRIMARY KEY(`id`, `isPending`))"
            );

            database.execSQL(
                "INSERT INTO OfflineDocument_tmp (id, documentJson, isPending) SELECT id, documentJson, 0 from OfflineDocument"
            );

            database.execSQL("DROP TABLE OfflineDocument");

            database.execSQL("ALTER TABLE OfflineDocument_tmp RENAME TO OfflineDocument");

            // OfflineApplicationList
            database.execSQL(
                "CREATE TABLE OfflineApplicationList_tmp (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, applicationListJson TEXT NOT NULL, isPending INTEGER NOT NULL)"
            );

            database.execSQL("INSERT INTO OfflineApplicationList_tmp (id, applicationListJson, isPending) SELECT id, applicationListJson, 0 from OfflineApplicationList");

            database.execSQL("DROP TABLE OfflineApplicationList");

            database.execSQL("ALTER TABLE OfflineApplicationList_tmp RENAME TO OfflineApplicationList");
        }
    };

    /**
     * Starts a chain, 1 to 4, on OfflineWriteBackActions. Each step adds one nullable TEXT column,
     * so existing rows keep their data and hold NULL in the new column.
     */
    public static final Migration writeBackParamMigration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE OfflineWriteBackActions ADD COLUMN paramValueList TEXT");
        }
    };

    public static final Migration writeBackRedirectionMigration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE OfflineWriteBackActions ADD COLUMN redirection TEXT");
        }
    };

    public static final Migration writeBackParameterMetaMigration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE OfflineWriteBackActions ADD COLUMN parameterMetaData TEXT");
        }
    };

    public static final Migration itemSectionFeedMigration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `ItemSectionFeed` (`id` TEXT NOT NULL, `itemSectionFeedJson` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
    };

}
