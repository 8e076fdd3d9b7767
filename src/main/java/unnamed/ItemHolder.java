/*
 * One item of a list, as the list's item animator tracks it.
 */
package unnamed;

public class ItemHolder {
}
