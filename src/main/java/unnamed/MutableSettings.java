/*
 * A set of camera settings that options can be put into.
 */
package unnamed;

import java.util.HashMap;

public final class MutableSettings extends SettingsBundle {
    private MutableSettings() {
        super(new HashMap<>());
    }

    public static MutableSettings create() {
        return new MutableSettings();
    }

    public void put(SettingsOption option, Object value) {
        options.put(option, value);
    }
}
