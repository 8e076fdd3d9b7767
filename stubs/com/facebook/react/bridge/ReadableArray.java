// Stand-in for React Native's com.facebook.react.bridge.ReadableArray: an array sent from
// JavaScript (the project names it as a parameter type only).
package com.facebook.react.bridge;

public interface ReadableArray {
}
