/*
 * Publishes a chat's shortcut as a dynamic shortcut through the platform's ShortcutManager,
 * replacing one with the same id.
 */
package unnamed;

import android.app.Person;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

public final class ShortcutPublisher {
    private ShortcutPublisher() {}

    /**
     * The builder takes spec.context, while the context argument only supplies the ShortcutManager
     * that pushDynamicShortcut is called on.
     */
    public static void push(Context context, ShortcutSpec spec) {
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(spec.context, spec.id)
                .setShortLabel(spec.shortLabel)
                .setLongLived(spec.longLived)
                .setLocusId(spec.locusId)
                .setIntents(spec.intents);
        // A group chat leaves persons null, so no people are set; otherwise each PersonInfo
        // becomes a platform Person, in the same order.
        if (spec.persons != null) {
            Person[] persons = new Person[spec.persons.length];
            for (int i = 0; i < persons.length; i++) {
                persons[i] = spec.persons[i].toPlatform();
            }
            builder.setPersons(persons);
        }
        // Without an icon, setIcon is skipped and the builder's default stands.
        if (spec.icon != null) {
            builder.setIcon(spec.icon.toIcon());
        }
        context.getSystemService(ShortcutManager.class).pushDynamicShortcut(builder.build());
    }
}
