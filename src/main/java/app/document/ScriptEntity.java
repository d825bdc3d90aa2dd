package app.document;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the Scripts table: the scripts of one environment type (by its id), their version
 * and the script variables they were stored with.
 */
@Entity(tableName = "Scripts")
public class ScriptEntity {
    @PrimaryKey
    @NonNull
    private final String scriptEnvironment;
    private final String version;
    private final String script;
    private final String scriptVariables;

    public ScriptEntity(@NonNull String scriptEnvironment, String version, String script, String scriptVariables) {
        this.scriptEnvironment = scriptEnvironment;
        this.version = version;
        this.script = script;
        this.scriptVariables = scriptVariables;
    }

    @NonNull
    public String getScriptEnvironment() {
        return scriptEnvironment;
    }

    public String getVersion() {
        return version;
    }

    public String getScript() {
        return script;
    }

    public String getScriptVariables() {
        return scriptVariables;
    }
}
