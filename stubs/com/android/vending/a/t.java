/*
 * Stand-in for the Play in-app billing helper's SkuDetails (com.android.vending.a.t in the code; no
 * registry serves it): the store's details of one product.
 */
package com.android.vending.a;

public class t {
    private final String sku;
    private final String price;
    private final String title;

    t(String sku, String price, String title) {
        this.sku = sku;
        this.price = price;
        this.title = title;
    }

    public String a() {
        return sku;
    }

    public String b() {
        return price;
    }

    public String c() {
        return title;
    }
}
