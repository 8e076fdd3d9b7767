/*
 * Logs an illegal state as an error, with an IllegalStateException for its stack trace.
 */
package unnamed;

import android.util.Log;

public final class IllegalStateLogger {
    private IllegalStateLogger() {
    }

    public static void logError(String message) {
        Log.e("IllegalState", message, new IllegalStateException(message));
    }
}
