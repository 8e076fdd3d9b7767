// Stand-in for React Native's com.facebook.react.bridge.Arguments: makes the maps that native
// code hands to JavaScript.
package com.facebook.react.bridge

object Arguments {
  @JvmStatic
  fun createMap(): WritableMap = WritableMap()
}
