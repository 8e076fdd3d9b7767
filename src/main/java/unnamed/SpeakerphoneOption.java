/*
 * Speakerphone audio route whose equality and hash come only from its fixed name, so all instances
 * are equal.
 */
package unnamed;

public final class SpeakerphoneOption extends AudioRoute {
    public final String name = "Speakerphone";

    @Override
    public final boolean equals(Object obj) {
        // Identity matches at once. Otherwise only another SpeakerphoneOption with an equal name
        // matches, and every instance has the same name.
        if (this != obj) {
            return ((obj instanceof SpeakerphoneOption) && name.equals(((SpeakerphoneOption) obj).name));
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.appendAndClose(new StringBuilder("Speakerphone(name="), name, ")");
    }
}
