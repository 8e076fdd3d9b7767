/*
 * A value made on first use, once, under a lock, and kept.
 */
package unnamed

class SafeLazy(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)
