/*
 * Rebuilds InterstitialSize values from a Parcel by reading one int as the enum ordinal, and
 * allocates typed arrays; both Parcelable.Creator overrides delegate to the named helpers.
 */
package com.obderen.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Convert parcel into the InterstitialSize object.
 */
final class InterstitialSizeCreator implements Parcelable.Creator<InterstitialSize> {

    public InterstitialSize readInterstitialSize(Parcel parcel) {
        final int ordinal = parcel.readInt();
        // An ordinal outside values() throws ArrayIndexOutOfBoundsException.
        return InterstitialSize.values()[ordinal];
    }

    public InterstitialSize[] newInterstitialSizeArray(int size) {
        return new InterstitialSize[size];
    }

    @Override
    public InterstitialSize createFromParcel(Parcel parcel) {
        return readInterstitialSize(parcel);
    }

    @Override
    public InterstitialSize[] newArray(int size) {
        return newInterstitialSizeArray(size);
    }
}
