package ru.zalbelia.pushstyle

import expo.modules.notifications.service.ExpoFirebaseMessagingService
import expo.modules.notifications.service.interfaces.FirebaseMessagingDelegate
import unnamed.FirebaseDelegateFactory

class SyncraMessagingService : ExpoFirebaseMessagingService() {

    // The delegate is built on first use.
    private val firebaseDelegate = lazy { FirebaseDelegateFactory.create(this) }

    override val firebaseMessagingDelegate: FirebaseMessagingDelegate
        get() = firebaseDelegate.value
}
