/*
 * Stand-in for the Play in-app billing helper's OnIabPurchaseFinishedListener
 * (com.android.vending.a.m in the code; no registry serves it): told how a purchase ended.
 */
package com.android.vending.a;

public interface m {
    void a(p result, r purchase);
}
