/*
 * Collects the options of a capture request; options added later replace earlier ones.
 */
package unnamed;

public final class CaptureSettingsBuilder {
    public final MutableSettings options = MutableSettings.create();

    public void addOptions(Camera2Settings settings) {
        options.options.putAll(settings.options);
    }
}
