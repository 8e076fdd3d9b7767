/*
 * Robolectric tests for ZslOptionApplier, which copies capture settings into a builder and maps
 * the image capture mode onto the ZSL capture request option, depending on the device brand and
 * model. The helpers build settings with a given capture mode and run the applier on a fresh
 * builder. A config that is not image-capture settings is checked to fail only after some options
 * have already reached the builder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CaptureRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ZslOptionApplierTest {
    private static final SettingsOption ZSL = CaptureRequestOptions.forKey(CaptureRequest.CONTROL_ENABLE_ZSL);

    private static MutableSettings captureMode(int mode) {
        MutableSettings settings = MutableSettings.create();
        settings.put(ImageCaptureSettings.CAPTURE_MODE, mode);
        return settings;
    }

    /**
     * Runs the applier on an empty builder and returns the options it ends up with.
     */
    private static MutableSettings applied(UseCaseSettings config) {
        CaptureSettingsBuilder builder = new CaptureSettingsBuilder();
        ZslOptionApplier.INSTANCE.applyConfig(config, builder);
        return builder.options;
    }

    @Test
    public void pixelMapsCaptureModeToZsl() {
        ShadowBuild.setBrand("google");
        ShadowBuild.setModel("Pixel 3");
        // With the brand and model set above, capture mode 0 turns ZSL on, mode 1 turns it off,
        // and mode 2 leaves the option unset.
        assertEquals(true, applied(new ImageCaptureSettings(captureMode(0))).getOption(ZSL));
        assertEquals(false, applied(new ImageCaptureSettings(captureMode(1))).getOption(ZSL));
        assertFalse(applied(new ImageCaptureSettings(captureMode(2))).hasOption(ZSL));
    }

    @Test
    public void otherModelGivesEmptySettings() {
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setModel("SM-G991B");
        // With another brand and model the builder ends up with no options at all.
        assertTrue(applied(new ImageCaptureSettings(captureMode(0))).options.isEmpty());
    }

    @Test
    public void nonImageConfigFailsAfterBaseApplied() {
        MutableSettings settings = captureMode(0);
        settings.put(ZSL, true);
        CaptureSettingsBuilder builder = new CaptureSettingsBuilder();
        assertThrows(IllegalArgumentException.class,
                () -> ZslOptionApplier.INSTANCE.applyConfig(new UseCaseSettings(settings), builder));
        // The ZSL value already in the settings reached the builder before the plain config was
        // rejected, while the capture mode was never copied.
        assertEquals(true, builder.options.getOption(ZSL));
        assertFalse(builder.options.hasOption(ImageCaptureSettings.CAPTURE_MODE));
    }
}
