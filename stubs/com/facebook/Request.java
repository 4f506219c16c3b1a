/*
 * Stand-in for com.facebook.Request of the Facebook Android SDK 3.x (no registry serves the SDK):
 * the "me" request. With no Graph API here, it answers for the user the stand-in Session signed in:
 * an opened session gets a GraphUser with that user's id, any other gets none. The callback runs on
 * the main looper, as the SDK's async request delivers it.
 */
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

public class Request {

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    public static void executeMeRequestAsync(final Session session, final GraphUserCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                GraphUser user = null;
                if (session != null && session.isOpened()) {
                    final String id = session.userId();
                    user = new GraphUser() {
                        public String getId() {
                            return id;
                        }
                    };
                }
                callback.onCompleted(user, new Response());
            }
        });
    }
}
