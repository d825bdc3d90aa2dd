package app.storage

import android.content.SharedPreferences
import app.environment.EnvironmentProvider
import app.preferences.PreferenceStore
import com.zennetec.storage.PreferenceDatabase
import java.util.UUID

/**
 * Preferences kept in encrypted Room databases: one for the default environment and one per
 * environment URL. Entries written before an environment was selected move into its store the
 * first time it is read (PreferenceMigrator).
 */
class SecurePreferenceProvider(
    private val roomDatabaseFactory: RoomDatabaseFactory,
    private val environmentProvider: EnvironmentProvider<Environment2>,
    private val crashLogger: PreferenceStore
) : EnvironmentPreferencesProvider, PreferenceMigrator.PreferenceProvider {

    private val databases = mutableMapOf<String, PreferenceDatabase>()
    private val migrator = PreferenceMigrator(this)

    @Synchronized
    override fun getDaoForUrl(environmentUrl: String?): PreferenceDao {
        val name = if (environmentUrl == null) DEFAULT_DATABASE
            else "${DEFAULT_DATABASE}_${UUID.nameUUIDFromBytes(environmentUrl.toByteArray())}"
        return databases.getOrPut(name) {
            crashLogger.log("Opening preference database $name")
            roomDatabaseFactory.build(PreferenceDatabase::class.java, name)
        }.preferenceDao()
    }

    override val defaultDao: PreferenceDao
        get() = getDaoForUrl(null)

    override val instanceState: Environment2
        get() = environmentProvider.current

    override fun getSharedPreferences(preferenceDao: PreferenceDao, nameSpace: String): SharedPreferences =
        DatabasePreferences(preferenceDao, nameSpace)

    override fun getPreferences(name: String): SharedPreferences =
        when (val environment = instanceState) {
            is Environment2.SelectedEnvironment -> migrator.migrateNamespace(name, environment.url)
            Environment2.DefaultEnvironment -> getSharedPreferences(defaultDao, name)
        }

    /**
     * The default store always exists, so this never throws: before an environment is selected
     * (at the app's start, for DebugPreferences) the entries go to the default store and move
     * into the environment's store when it is selected.
     */
    override fun getPreferencesOrThrow(name: String): SharedPreferences = getPreferences(name)

    override fun getPreferencesForUrl(name: String, environmentUrl: String): SharedPreferences =
        getSharedPreferences(getDaoForUrl(environmentUrl), name)

    private companion object {
        const val DEFAULT_DATABASE = "Preferences"
    }
}
