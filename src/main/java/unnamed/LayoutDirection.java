/*
 * The direction in which a layout runs.
 */
package unnamed;

public enum LayoutDirection {
    Ltr,
    Rtl
}
