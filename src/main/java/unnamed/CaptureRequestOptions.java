/*
 * Options that set a capture request key: the option's id is PREFIX followed by the key's name.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class CaptureRequestOptions {
    static final String PREFIX = "camera2.captureRequest.option.";

    private CaptureRequestOptions() {
    }

    public static SettingsOption forKey(CaptureRequest.Key<?> key) {
        return new SettingsOption(PREFIX + key.getName());
    }
}
