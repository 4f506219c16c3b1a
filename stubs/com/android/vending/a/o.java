/*
 * Stand-in for the Play in-app billing helper's QueryInventoryFinishedListener
 * (com.android.vending.a.o in the code; no registry serves it): told the result of an inventory
 * query.
 */
package com.android.vending.a;

public interface o {
    void a(p result, q inventory);
}
