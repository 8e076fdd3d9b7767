/*
 * Stands in for Expo's Field: marks a Record property that a JavaScript object's key fills.
 */
package expo.modules.kotlin.records

annotation class Field
