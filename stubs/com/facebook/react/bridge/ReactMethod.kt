// Stand-in for React Native's com.facebook.react.bridge.ReactMethod: marks a module method that
// JavaScript may call, synchronously when isBlockingSynchronousMethod is set.
package com.facebook.react.bridge

@Target(AnnotationTarget.FUNCTION)
annotation class ReactMethod(val isBlockingSynchronousMethod: Boolean = false)
