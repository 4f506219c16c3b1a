/*
 * Stand-in for mp.MpUtils of the mobile payment SDK (no registry serves it): enablePaymentBroadcast
 * turns on the payment status broadcast and keeps the permission it is sent with.
 */
package mp;

import android.content.Context;

public final class MpUtils {
    static final String PAYMENT_BROADCAST_ACTION = "mp.info.PAYMENT_STATUS_CHANGED";
    static final int MESSAGE_STATUS_FAILED = 3;
    static final String PREFERENCES = "mp.payment";
    static final String PERMISSION_KEY = "broadcast_permission";

    public static void enablePaymentBroadcast(Context context, String permission) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(PERMISSION_KEY, permission).commit();
    }
}
