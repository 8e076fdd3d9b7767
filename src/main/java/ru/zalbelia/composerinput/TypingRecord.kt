/*
 * Expo record of the typing style, defaulting to font size 16, an empty family and color, and no
 * underline or strike.
 */
package ru.zalbelia.composerinput

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

internal class TypingRecord : Record {
  @Field var fontSize: Double = 16.0
  @Field var fontFamily: String = ""
  @Field var color: String = ""
  @Field var underline: Boolean = false
  @Field var strike: Boolean = false
}
