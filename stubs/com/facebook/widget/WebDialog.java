/*
 * Stand-in for com.facebook.widget.WebDialog of the Facebook Android SDK 3.x (no registry serves the
 * SDK), as the table screens build it: a requests (invite) dialog. In place of Facebook's web page it
 * shows the request's message with a send button; sending completes with a new request id under
 * "request", cancelling completes with FacebookOperationCanceledException.
 */
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

public class WebDialog extends Dialog {

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    private final Bundle parameters;
    private final OnCompleteListener listener;

    WebDialog(Context context, Bundle parameters, OnCompleteListener listener) {
        super(context);
        this.parameters = parameters;
        this.listener = listener;
        // When the builder's listener was never set, listener is null and cancelling or sending
        // throws here, unlike the SDK's dialog, which skips a null listener.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                WebDialog.this.listener.onComplete(null, new FacebookOperationCanceledException("User canceled the request."));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(getContext());
        message.setText(parameters.getString("message"));
        layout.addView(message);
        Button send = new Button(getContext());
        send.setText(android.R.string.ok);
        send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle values = new Bundle();
                values.putString("request", String.valueOf(System.currentTimeMillis()));
                dismiss();
                listener.onComplete(values, null);
            }
        });
        layout.addView(send);
        setContentView(layout);
    }

    public static class RequestsDialogBuilder {
        private final Context context;
        private final Bundle parameters;
        private OnCompleteListener listener;

        public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
            if (session == null || !session.isOpened()) {
                throw new FacebookException("Attempted to use a Session that was not open.");
            }
            this.context = context;
            this.parameters = parameters;
        }

        public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(context, parameters, listener);
        }
    }
}
