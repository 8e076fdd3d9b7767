// Stand-in for React Native's com.facebook.react.bridge.WritableMap: a map that native code fills
// for JavaScript (the project's code fills none of its keys).
package com.facebook.react.bridge

class WritableMap
