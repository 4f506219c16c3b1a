/*
 * Stand-in for the Play in-app billing helper's Purchase (com.android.vending.a.r in the code; no
 * registry serves it): one paid, not yet consumed purchase of a SKU.
 */
package com.android.vending.a;

public class r {
    final String orderId;
    final String sku;

    r(String orderId, String sku) {
        this.orderId = orderId;
        this.sku = sku;
    }

    public String b() {
        return orderId;
    }
}
