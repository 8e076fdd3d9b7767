// Stand-in for React Native's com.facebook.react.ReactRootView: the view that shows a JavaScript
// component (jsModuleName) with its initial properties (the launch options).
package com.facebook.react

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout

class ReactRootView(context: Context, val jsModuleName: String, val appProperties: Bundle?) :
  FrameLayout(context)
