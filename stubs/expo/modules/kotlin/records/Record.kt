/*
 * Stands in for Expo's Record: marks a class whose @Field properties carry a JavaScript object.
 */
package expo.modules.kotlin.records

interface Record
