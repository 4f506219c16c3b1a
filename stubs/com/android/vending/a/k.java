/*
 * Stand-in for the Play in-app billing helper's OnConsumeFinishedListener (com.android.vending.a.k
 * in the code; no registry serves it): told when one purchase has been consumed.
 */
package com.android.vending.a;

public interface k {
    void a(r purchase, p result);
}
