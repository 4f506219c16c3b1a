/*
 * Stand-in for com.facebook.Session of the Facebook Android SDK 3.x (no registry serves the SDK).
 * There is no Facebook here: opening a session completes on the main looper, as if the SDK's login
 * activity had returned, with an access token made by this stand-in. The token is kept in the app's
 * preferences like the SDK's token cache, so a later Session starts CREATED_TOKEN_LOADED until
 * closeAndClearTokenInformation. State callbacks reach the main looper, as the SDK delivers them.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class Session {
    private static final String CACHE_NAME = "com.facebook.SharedPreferencesTokenCachingStrategy.DEFAULT_KEY";
    private static final String TOKEN_KEY = "com.facebook.TokenCachingStrategy.Token";
    private static final String USER_KEY = "com.facebook.TokenCachingStrategy.UserId";
    private static final String SAVE_KEY = "com.facebook.sdk.Session.saveSessionKey";
    private static final int AUTHORIZE_REQUEST_CODE = 0xface;

    private static Session activeSession;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
    private SessionState state;
    private String accessToken;
    private OpenRequest pendingRequest;

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static final class OpenRequest {
        private final Activity activity;
        private StatusCallback callback;

        public OpenRequest(Activity activity) {
            this.activity = activity;
        }

        public final OpenRequest setCallback(StatusCallback statusCallback) {
            callback = statusCallback;
            return this;
        }
    }

    public Session(Context currentContext) {
        context = currentContext.getApplicationContext();
        accessToken = cache().getString(TOKEN_KEY, null);
        state = accessToken == null ? SessionState.CREATED : SessionState.CREATED_TOKEN_LOADED;
    }

    public static synchronized Session getActiveSession() {
        return activeSession;
    }

    /**
     * The session that was active before is not closed and no active-session broadcast is sent
     * here, unlike the SDK, which closes the old active session when another replaces it.
     */
    public static synchronized void setActiveSession(Session session) {
        activeSession = session;
    }

    // The SDK takes a TokenCachingStrategy second; this stand-in always caches in preferences.
    public static Session restoreSession(Context context, Object cachingStrategy, StatusCallback callback, Bundle bundle) {
        // A null bundle throws here, unlike the SDK, which returns null for it; only the state and
        // token that saveSession put in come back, where the SDK restores the whole session it
        // serialized into the bundle.
        Bundle saved = bundle.getBundle(SAVE_KEY);
        if (saved == null) {
            return null;
        }
        Session session = new Session(context);
        SessionState savedState = SessionState.valueOf(saved.getString("state"));
        // A login still opening when the process went away starts over from the token cache.
        if (savedState != SessionState.OPENING) {
            session.state = savedState;
            session.accessToken = saved.getString("token");
        }
        session.addCallback(callback);
        return session;
    }

    public static void saveSession(Session session, Bundle bundle) {
        if (session != null && bundle != null) {
            Bundle saved = new Bundle();
            saved.putString("state", session.state.name());
            saved.putString("token", session.accessToken);
            bundle.putBundle(SAVE_KEY, saved);
        }
    }

    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        Session session = new Session(activity);
        if (session.state != SessionState.CREATED_TOKEN_LOADED && !allowLoginUI) {
            return null;
        }
        setActiveSession(session);
        session.openForRead(new OpenRequest(activity).setCallback(callback));
        return session;
    }

    public final SessionState getState() {
        return state;
    }

    public final boolean isOpened() {
        return state == SessionState.OPENED;
    }

    public final boolean isClosed() {
        return state == SessionState.CLOSED || state == SessionState.CLOSED_LOGIN_FAILED;
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final void openForRead(final OpenRequest openRequest) {
        if (state != SessionState.CREATED && state != SessionState.CREATED_TOKEN_LOADED) {
            throw new UnsupportedOperationException("Cannot open a session that is open or closed.");
        }
        addCallback(openRequest.callback);
        if (state == SessionState.CREATED_TOKEN_LOADED) {
            changeState(SessionState.OPENED, null);
            return;
        }
        pendingRequest = openRequest;
        changeState(SessionState.OPENING, null);
        // Where the SDK starts its login activity, the stand-in's login answers at once: signed in.
        handler.post(new Runnable() {
            public void run() {
                onActivityResult(openRequest.activity, AUTHORIZE_REQUEST_CODE, Activity.RESULT_OK, null);
            }
        });
    }

    public final boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
        if (pendingRequest == null || requestCode != AUTHORIZE_REQUEST_CODE) {
            return false;
        }
        pendingRequest = null;
        if (resultCode == Activity.RESULT_OK) {
            // The result Intent is not read: the token is a fresh random value, where the SDK
            // takes the token that its login activity returns in data.
            accessToken = UUID.randomUUID().toString().replace("-", "");
            cache().edit().putString(TOKEN_KEY, accessToken).commit();
            changeState(SessionState.OPENED, null);
        } else {
            changeState(SessionState.CLOSED_LOGIN_FAILED, new FacebookOperationCanceledException("Log in attempt canceled."));
        }
        return true;
    }

    public final void closeAndClearTokenInformation() {
        cache().edit().remove(TOKEN_KEY).commit();
        accessToken = null;
        pendingRequest = null;
        changeState(SessionState.CLOSED, null);
    }

    public final void addCallback(StatusCallback callback) {
        synchronized (callbacks) {
            if (callback != null && !callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    public final void removeCallback(StatusCallback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    // The signed-in user's id, made once per install and kept with the token cache.
    final String userId() {
        SharedPreferences cache = cache();
        String id = cache.getString(USER_KEY, null);
        if (id == null) {
            id = String.valueOf(100000000000000L + (long) (new Random().nextDouble() * 900000000000000L));
            cache.edit().putString(USER_KEY, id).commit();
        }
        return id;
    }

    private SharedPreferences cache() {
        return context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }

    private void changeState(final SessionState newState, final Exception exception) {
        state = newState;
        final List<StatusCallback> targets;
        synchronized (callbacks) {
            targets = new ArrayList<StatusCallback>(callbacks);
        }
        handler.post(new Runnable() {
            public void run() {
                for (StatusCallback callback : targets) {
                    callback.call(Session.this, newState, exception);
                }
            }
        });
    }
}
