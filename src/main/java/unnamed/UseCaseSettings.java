/*
 * The settings of one camera use case.
 */
package unnamed;

public class UseCaseSettings extends SettingsBundle {
    public UseCaseSettings(SettingsBundle bundle) {
        super(bundle.options);
    }
}
