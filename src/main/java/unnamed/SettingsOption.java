/*
 * The key of one camera setting, equal to any other key with the same id.
 */
package unnamed;

public record SettingsOption(String id) {
}
