// Stand-in for React Native's com.facebook.react.bridge.Promise: how a native module answers an
// asynchronous JavaScript call.
package com.facebook.react.bridge

interface Promise {
  fun resolve(value: Any?)

  fun reject(throwable: Throwable)
}
