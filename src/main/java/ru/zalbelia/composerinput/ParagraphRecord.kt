/*
 * Carries one paragraph's layout and decoration between JavaScript and native code as an Expo
 * record: its character range, indents, spacing, quote bar, list marker and code-block geometry.
 * Each field defaults to zero, false or empty when it is not supplied.
 */
package ru.zalbelia.composerinput

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

internal class ParagraphRecord : Record {
  @Field var location: Int = 0
  @Field var length: Int = 0
  @Field var headIndent: Double = 0.0
  @Field var firstLineHeadIndent: Double = 0.0
  @Field var spacingBefore: Double = 0.0
  @Field var spacingAfter: Double = 0.0
  @Field var quoteBar: Boolean = false
  @Field var marker: String = ""
  @Field var markerX: Double = 0.0
  @Field var markerColor: String = ""
  @Field var markerFont: String = ""
  @Field var code: Int = 0
  @Field var codeLeft: Double = 0.0
  @Field var exit: Int = 0
  @Field var barColor: String = ""
  @Field var codeFill: String = ""
  @Field var codeBorder: String = ""
}
