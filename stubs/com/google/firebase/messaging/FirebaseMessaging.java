/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging is not served).
 * With no messaging server here, the token is an id made once per process, and topic
 * subscriptions are only remembered.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final String token = UUID.randomUUID().toString();
    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        // Any name is kept; Firebase throws IllegalArgumentException for an invalid topic name.
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
