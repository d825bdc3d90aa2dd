/*
 * Callback interface for log output: status codes, traces and exceptions tagged by aspect and
 * component, batched lines, and flushing.
 */
package api.mobile;

import java.util.List;

public interface LogListener {

    void logCode(int code, String message);

    void logTrace(String aspect, String component, String trace);

    void logException(String aspect, String component, String exceptionMessage, Exception exception);

    void flush();

    void logBatch(List<String> logs);
}
