// Stand-in for React Native's com.facebook.react.bridge.ReactContextBaseJavaModule: the base of
// a native module, named for JavaScript and holding its React application context.
package com.facebook.react.bridge

abstract class ReactContextBaseJavaModule(
  protected val reactApplicationContext: ReactApplicationContext,
) {
  abstract fun getName(): String
}
