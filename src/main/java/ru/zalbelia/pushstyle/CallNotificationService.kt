/*
 * The extras under which the call card hands the call screen its answer and decline intents, as
 * IncomingCallNotifier puts them.
 */
package ru.zalbelia.pushstyle

object CallNotificationService {
    const val EXTRA_ANSWER_PI = "accept"
    const val EXTRA_DECLINE_PI = "decline"
}
