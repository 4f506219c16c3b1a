/*
 * Stand-in for the Play in-app billing helper's OnConsumeMultiFinishedListener
 * (com.android.vending.a.l in the code; no registry serves it): told when a list of purchases has
 * been consumed, with one result per purchase, in the same order.
 */
package com.android.vending.a;

import java.util.List;

public interface l {
    void a(List<r> purchases, List<p> results);
}
