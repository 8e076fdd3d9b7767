/*
 * The camera quirks of this device, looked up by class.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.ImageCapturePixelHDRPlusQuirk;

import java.util.ArrayList;
import java.util.List;

/**
 * current builds a new registry on every call. It holds an ImageCapturePixelHDRPlusQuirk only when
 * that quirk's appliesToDevice check passes. get returns the first held quirk that is an instance
 * of the given class, so a supertype also matches; it returns null when none does.
 */
public final class QuirkRegistry {
    private final List<Object> quirks = new ArrayList<>();

    public static QuirkRegistry current() {
        QuirkRegistry registry = new QuirkRegistry();
        if (ImageCapturePixelHDRPlusQuirk.appliesToDevice()) {
            registry.quirks.add(new ImageCapturePixelHDRPlusQuirk());
        }
        return registry;
    }

    public Object get(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
