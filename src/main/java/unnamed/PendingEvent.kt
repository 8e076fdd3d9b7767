/*
 * An event registered with a React registry: its data for JavaScript and its kind. While it is
 * registered, it keeps the JavaScript side of the call alive.
 */
package unnamed

import com.facebook.react.bridge.WritableMap

class PendingEvent(val data: WritableMap, val kind: EventKind)
