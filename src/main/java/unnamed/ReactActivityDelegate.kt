/*
 * The React activity's delegate: names its main component and forwards the rest to the inner React
 * delegate in its field e, which initializeActivity installs (by reflection) once the activity is
 * created.
 */
package unnamed

class ReactActivityDelegate(val mainComponentName: String?) {
    private lateinit var e: ReactDelegate

    fun loadApp(appKey: String) = e.loadApp(appKey)

    fun onResume() = e.onHostResume()

    fun onPause() = e.onHostPause()

    fun onUserLeaveHint() = e.onUserLeaveHint()
}
