/*
 * Stand-in for the Play in-app billing helper's OnIabSetupFinishedListener
 * (com.android.vending.a.n in the code; no registry serves it): told how the billing setup ended.
 */
package com.android.vending.a;

public interface n {
    void a(p result);
}
