/*
 * Stands in for Expo's Queues: the queue an async function runs on (MAIN: the main looper).
 */
package expo.modules.kotlin.functions

enum class Queues { MAIN }
