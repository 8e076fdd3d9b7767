// Stand-in for React Native's com.facebook.react.bridge.ReactApplicationContext: the React
// context that native modules are created with.
package com.facebook.react.bridge

import android.content.Context

open class ReactApplicationContext(context: Context) : ReactContext(context)
