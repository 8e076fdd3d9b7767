/*
 * A set of camera settings, read by option.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SettingsBundle {
    /**
     * This map is shared, not copied, with a subclass built from this bundle; only from makes a
     * separate map.
     */
    final Map<SettingsOption, Object> options;

    SettingsBundle(Map<SettingsOption, Object> options) {
        this.options = options;
    }

    /**
     * Copies the source's map into a new HashMap, so later changes to either bundle's map leave
     * the other's map alone.
     */
    public static SettingsBundle from(SettingsBundle source) {
        return new SettingsBundle(new HashMap<>(source.options));
    }

    public boolean hasOption(SettingsOption option) {
        return options.containsKey(option);
    }

    /**
     * Returns null both for an absent option and for one mapped to null; hasOption tells the two
     * apart.
     */
    public Object getOption(SettingsOption option) {
        return options.get(option);
    }
}
