/*
 * Stand-in for the Play in-app billing helper IabHelper with the Play Store behind it (named from the
 * shop's iabHelper field; no registry serves it). Setup succeeds; an inventory query holds the store's
 * product details for this app and the purchases not yet consumed; a purchase is not paid and ends
 * in a failure result. Only a test may call setPaid(true), after which a purchase is owned until it
 * is consumed. Results reach the listeners on the main looper, as the helper delivers them.
 */
package com.android.vending.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class IabHelper {
    // The store's listing of this app's products: SKU, price, title.
    private static final String[][] PRODUCTS = {
            {"gamemoney_80000", "$0.99", "80000 Chips"},
            {"gamemoney_420000", "$4.99", "420000 Chips"},
            {"gamemoney_880000", "$9.99", "880000 Chips"},
            {"gamemoney_4600000", "$49.99", "4600000 Chips"},
            {"gamemoney_9600000", "$99.99", "9600000 Chips"},
            {"gold_5", "$0.99", "5 Gold"},
            {"gold_27", "$4.99", "27 Gold"},
            {"gold_55", "$9.99", "55 Gold"},
            {"gold_288", "$49.99", "288 Gold"},
            {"gold_600", "$99.99", "600 Gold"}};
    private static final Map<String, r> owned = new HashMap<String, r>();
    private static boolean paid;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean setupDone;

    // For tests only: whether the store takes payment for a purchase.
    public static synchronized void setPaid(boolean storePaid) {
        paid = storePaid;
    }

    public void a(final n listener) {
        setupDone = true;
        handler.post(new Runnable() {
            public void run() {
                listener.a(new p(0, "Setup successful."));
            }
        });
    }

    public void a(final o listener) {
        checkSetupDone();
        final q inventory = new q();
        for (String[] product : PRODUCTS) {
            inventory.details.put(product[0], new t(product[0], product[1], product[2]));
        }
        synchronized (IabHelper.class) {
            inventory.purchases.putAll(owned);
        }
        handler.post(new Runnable() {
            public void run() {
                listener.a(new p(0, "Inventory refresh successful."), inventory);
            }
        });
    }

    public void a(Activity activity, String sku, int requestCode, final m listener, String extraData) {
        checkSetupDone();
        final p result;
        final r purchase;
        synchronized (IabHelper.class) {
            if (!paid) {
                result = new p(6, "Purchase not paid.");
                purchase = null;
            } else if (owned.containsKey(sku)) {
                result = new p(7, "Item already owned.");
                purchase = null;
            } else {
                result = new p(0, "Success.");
                purchase = new r("GPA." + UUID.randomUUID(), sku);
                owned.put(sku, purchase);
            }
        }
        handler.post(new Runnable() {
            public void run() {
                listener.a(result, purchase);
            }
        });
    }

    public void a(final r purchase, final k listener) {
        checkSetupDone();
        final p result = consume(purchase);
        handler.post(new Runnable() {
            public void run() {
                listener.a(purchase, result);
            }
        });
    }

    public void a(final List<r> purchases, final l listener) {
        checkSetupDone();
        final List<p> results = new ArrayList<p>();
        for (r purchase : purchases) {
            results.add(consume(purchase));
        }
        handler.post(new Runnable() {
            public void run() {
                listener.a(purchases, results);
            }
        });
    }

    private static synchronized p consume(r purchase) {
        if (owned.get(purchase.sku) != purchase) {
            return new p(8, "Item not owned: " + purchase.sku);
        }
        owned.remove(purchase.sku);
        return new p(0, "Successful consume of sku " + purchase.sku);
    }

    private void checkSetupDone() {
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up.");
        }
    }
}
