/*
 * Stand-in for Expo's NotificationRequest model: the request a notification was shown for, known by
 * its identifier, which parcels into a card's extras and intents.
 */
package expo.modules.notifications.notifications.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationRequest implements Parcelable {
    public static final Creator<NotificationRequest> CREATOR = new Creator<NotificationRequest>() {
        @Override
        public NotificationRequest createFromParcel(Parcel in) {
            return new NotificationRequest(in.readString());
        }

        @Override
        public NotificationRequest[] newArray(int size) {
            return new NotificationRequest[size];
        }
    };

    private final String identifier;

    public NotificationRequest(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
    }
}
