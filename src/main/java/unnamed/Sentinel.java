/*
 * A marker value that stands for no value.
 */
package unnamed;

public final class Sentinel {
}
