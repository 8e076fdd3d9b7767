/*
 * The settings of the image-capture use case.
 */
package unnamed;

public final class ImageCaptureSettings extends UseCaseSettings {
    public static final SettingsOption CAPTURE_MODE = new SettingsOption("imageCapture.captureMode");

    public ImageCaptureSettings(SettingsBundle bundle) {
        super(bundle);
    }
}
