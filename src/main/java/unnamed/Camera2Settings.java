/*
 * Camera2 settings: capture request options for the camera's requests.
 */
package unnamed;

public final class Camera2Settings extends SettingsBundle {
    public Camera2Settings(SettingsBundle bundle) {
        super(bundle.options);
    }
}
