/*
 * Stand-in for mp.PaymentActivity of the mobile payment SDK (no registry serves it): the activity
 * that starts payments. No payment is taken here: makePayment ends unpaid, and when the payment
 * broadcast is enabled (MpUtils.enablePaymentBroadcast) it sends the failed billing status with the
 * request's service id and product name, under the permission given there.
 */
package mp;

import android.app.Activity;
import android.content.Intent;

public class PaymentActivity extends Activity {

    protected final void makePayment(PaymentRequest request) {
        String permission = getSharedPreferences(MpUtils.PREFERENCES, MODE_PRIVATE).getString(MpUtils.PERMISSION_KEY, null);
        if (permission != null) {
            Intent status = new Intent(MpUtils.PAYMENT_BROADCAST_ACTION);
            status.setPackage(getPackageName());
            status.putExtra("billing_status", MpUtils.MESSAGE_STATUS_FAILED);
            status.putExtra("service_id", request.serviceId);
            status.putExtra("product_name", request.productName);
            sendBroadcast(status, permission);
        }
    }
}
