/*
 * One record of a RecordSet.
 */
package unnamed;

public final class RecordItem {
}
