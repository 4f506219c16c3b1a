/*
 * Stand-in for the Play in-app billing helper's IabResult (com.android.vending.a.p in the code; no
 * registry serves it): a billing response code with its message; code 0 is success.
 */
package com.android.vending.a;

public class p {
    private final int response;
    private final String message;

    p(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int a() {
        return response;
    }

    public boolean c() {
        return response == 0;
    }

    public boolean d() {
        return !c();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
