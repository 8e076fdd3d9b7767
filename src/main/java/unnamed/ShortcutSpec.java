/*
 * The parts of a chat's shortcut, as MessageNotifier sets them for ShortcutPublisher.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.LocusId;

import androidx.core.graphics.drawable.IconCompat;

public final class ShortcutSpec {
    public Context context;
    public String id;
    public CharSequence shortLabel;
    public boolean longLived;
    public LocusId locusId;
    public Intent[] intents;
    /** The people of a one-to-one chat; null for a group. */
    public PersonInfo[] persons;
    public IconCompat icon;
}
