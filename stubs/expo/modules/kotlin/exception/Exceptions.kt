/*
 * Stands in for Expo's Exceptions: ReactContextLost is thrown when a module's React context is gone.
 */
package expo.modules.kotlin.exception

object Exceptions {
        class ReactContextLost : IllegalStateException("The React context has been lost")
}
