/*
 * Stand-in for the Play in-app billing helper's Inventory (com.android.vending.a.q in the code; no
 * registry serves it): the product details and the owned purchases an inventory query found, by SKU.
 */
package com.android.vending.a;

import java.util.HashMap;
import java.util.Map;

public class q {
    final Map<String, t> details = new HashMap<String, t>();
    final Map<String, r> purchases = new HashMap<String, r>();

    public t a(String sku) {
        return details.get(sku);
    }

    public r b(String sku) {
        return purchases.get(sku);
    }
}
