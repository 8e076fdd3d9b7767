/*
 * Applies a use case's settings to a capture request: its capture request options go to the
 * builder as Camera2 settings.
 */
package unnamed;

import java.util.Map;

public class CaptureOptionsApplier {
    public void applyConfig(UseCaseSettings config, CaptureSettingsBuilder builder) {
        MutableSettings options = MutableSettings.create();
        for (Map.Entry<SettingsOption, Object> entry : config.options.entrySet()) {
            if (entry.getKey().id().startsWith(CaptureRequestOptions.PREFIX)) {
                options.put(entry.getKey(), entry.getValue());
            }
        }
        builder.addOptions(new Camera2Settings(SettingsBundle.from(options)));
    }
}
