/*
 * Stands in for CameraX's ImageCapturePixelHDRPlusQuirk (androidx.camera.camera2): the quirk of
 * Google's Pixel devices, whose HDR+ capture takes zero shutter lag from the capture mode.
 */
package androidx.camera.camera2.compat.quirk;

import android.os.Build;

public final class ImageCapturePixelHDRPlusQuirk {
    public static boolean appliesToDevice() {
        return "google".equalsIgnoreCase(Build.BRAND) && Build.MODEL.startsWith("Pixel");
    }
}
