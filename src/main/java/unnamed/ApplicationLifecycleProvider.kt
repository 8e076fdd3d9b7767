/*
 * A package that hands the app listeners for the application's lifecycle.
 */
package unnamed

import android.content.Context

interface ApplicationLifecycleProvider {
    fun createApplicationLifecycleListeners(context: Context): List<ApplicationLifecycleListener>
}
