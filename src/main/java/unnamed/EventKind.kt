/*
 * The kind of a pending event in a React registry.
 */
package unnamed

enum class EventKind { DEFAULT }
