// Stand-in for React Native's com.facebook.react.bridge.Dynamic: a JavaScript value whose type is
// known only at run time (the project names it as a parameter type only).
package com.facebook.react.bridge;

public interface Dynamic {
}
