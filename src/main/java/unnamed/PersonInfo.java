/*
 * A person on a card or a shortcut: the sender of a message, the caller of a ring.
 */
package unnamed;

import android.app.Person;

import androidx.core.graphics.drawable.IconCompat;

public final class PersonInfo {
    public CharSequence name;
    public IconCompat icon;
    public String uri;
    public String key;
    public boolean isBot;
    public boolean isImportant;

    Person toPlatform() {
        return new Person.Builder().setName(name).setIcon(icon != null ? icon.toIcon() : null)
                .setUri(uri).setKey(key).setBot(isBot).setImportant(isImportant).build();
    }

    /** The person a posted card carries; null for none. */
    static PersonInfo fromPlatform(Person person) {
        if (person == null) return null;
        PersonInfo info = new PersonInfo();
        info.name = person.getName();
        info.icon = person.getIcon() != null ? IconCompat.createFromIcon(person.getIcon()) : null;
        info.uri = person.getUri();
        info.key = person.getKey();
        info.isBot = person.isBot();
        info.isImportant = person.isImportant();
        return info;
    }
}
