/*
 * Applies camera capture options: after the base applier runs, it maps an image-capture config's
 * capture mode onto the CONTROL_ENABLE_ZSL request key and adds the result to the builder as
 * Camera2 options. The mapping happens only when QuirkRegistry.current() has
 * ImageCapturePixelHDRPlusQuirk, and any config of another type is rejected.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.ImageCapturePixelHDRPlusQuirk;

public final class ZslOptionApplier extends CaptureOptionsApplier {
    public static final ZslOptionApplier INSTANCE = new ZslOptionApplier();

    @Override
    public final void applyConfig(UseCaseSettings config, CaptureSettingsBuilder builder) {
        super.applyConfig(config, builder);
        if (config instanceof ImageCaptureSettings) {
            MutableSettings options = MutableSettings.create();
            ImageCapturePixelHDRPlusQuirk quirk = (ImageCapturePixelHDRPlusQuirk) QuirkRegistry.current().get(ImageCapturePixelHDRPlusQuirk.class);
            if (quirk != null) {
                ImageCaptureSettings imageConfig = (ImageCaptureSettings) config;
                SettingsOption option = ImageCaptureSettings.CAPTURE_MODE;
                if (imageConfig.hasOption(option)) {
                    int captureMode = ((Integer) imageConfig.getOption(option)).intValue();
                    // Capture mode 0 enables ZSL, mode 1 disables it, and any other mode leaves
                    // the key unset.
                    if (captureMode == 0) {
                        CaptureRequest.Key key = CaptureRequest.CONTROL_ENABLE_ZSL;
                        key.getClass();
                        Boolean enabled = Boolean.TRUE;
                        options.put(CaptureRequestOptions.forKey(key), enabled);
                    } else {
                        if (captureMode == 1) {
                            CaptureRequest.Key key = CaptureRequest.CONTROL_ENABLE_ZSL;
                            key.getClass();
                            Boolean enabled = Boolean.FALSE;
                            options.put(CaptureRequestOptions.forKey(key), enabled);
                        }
                    }
                }
            }
            // The options bundle is added even when it is empty, for example when the quirk is
            // absent, so every image-capture config gives the builder a Camera2Settings.
            SettingsBundle bundle = SettingsBundle.from(options);
            Camera2Settings implOptions = new Camera2Settings(bundle);
            builder.addOptions(implOptions);
            return;
        }
        // A config of another type reaches this only after super.applyConfig has already changed
        // the builder.
        Failures.illegalArgument("config is not ImageCaptureConfig");
    }
}
