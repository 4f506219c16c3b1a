/*
 * Fixed set of interstitial sizes, each with a width, a height and an ad type id, that can travel
 * in an Intent as a Parcelable. Only the ordinal is written to the parcel, so reading it back
 * depends on declaration order; reordering the constants changes what a written parcel decodes to.
 */
package com.obderen.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EnumSet;

public enum InterstitialSize implements Parcelable {
	SIZE_300x250(300, 250, 6), SIZE_320x480(320, 480, 7), SIZE_480x320(480, 320, 8), SIZE_768x1024(768, 1024, 9), SIZE_1024x768(
			1024, 768, 10);

    
    /**
     * Lists every constant, the same set EnumSet.allOf would give.
     */
    public static final EnumSet<InterstitialSize> ALL_SIZES = EnumSet.of( SIZE_300x250, SIZE_320x480, SIZE_480x320, SIZE_768x1024, SIZE_1024x768 );
	public static final Parcelable.Creator<InterstitialSize> CREATOR = new InterstitialSizeCreator();

	private int width;
    private int height;
	private int adTypeId;
	

	private InterstitialSize(int width, int height, int adTypeId) {
		this.width = width;
        this.height = height;
		this.adTypeId = adTypeId;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight(){
	    return height;
	}
	
	@Override
	public int describeContents() {
		// No file descriptors are written, so the contents flags are 0.
		return 0;
	}

	@Override
	public String toString() {
		return String.format("[InterstitialSize width=%d height=%d adTypeId=%d]", width, height, adTypeId);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes one int; the size, height and ad type id are not written.
		dest.writeInt(this.ordinal());
	}

}
