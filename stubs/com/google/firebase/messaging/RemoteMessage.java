/*
 * Stand-in for Firebase's RemoteMessage (Firebase delivery is the host, not on Maven Central as a
 * jar): one push as delivered, with its id, the time it was sent and its data.
 */
package com.google.firebase.messaging;

import androidx.collection.ArrayMap;

import java.util.Map;

public class RemoteMessage {
    private final String messageId;
    private final long sentTime;
    private final ArrayMap<String, String> data = new ArrayMap<>();

    public RemoteMessage(String messageId, long sentTime, Map<String, String> data) {
        this.messageId = messageId;
        this.sentTime = sentTime;
        this.data.putAll(data);
    }

    public String getMessageId() {
        return messageId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public Map<String, String> getData() {
        return data;
    }
}
