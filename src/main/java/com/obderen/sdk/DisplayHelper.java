package com.obderen.sdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Display helper methods for the banner display. */
class DisplayHelper {

    /** Accent color. */
    public static int accentColor = Color.parseColor("#FFBB33");

    /**
     * Load the close button based on screen density.
     *
     * @param activity Parent Activity this is intended for
     * @return Bitmap for the close button
     */
    public static Bitmap loadCloseButton(Activity activity) {

        Bitmap bitmap = null;

        InputStream inputStream = null;
        try {
            // The image is read from the classpath under /com/obderen/res, not from Android
            // resources.
            final URL resourceUrl = getResourceUrl(activity, "close_active.png");
            if (resourceUrl == null)
                return null;
            ObderenLog.logDebug("com.obderen.sdk", String.format("Use high res close button: %s", resourceUrl.toString()));
            inputStream = resourceUrl.openStream();
            // A null bitmap is returned if the stream cannot be decoded or reading fails, so
            // callers must handle null.
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException ioe) {
            ObderenLog.logError("com.obderen.sdk", "Error loading close button resource: " + ioe.getMessage());
        } finally {
            // The stream is closed on every path. A failure to close is only logged.
            if (inputStream != null)
                try {inputStream.close(); } catch (IOException ioe) {
                    ObderenLog.logWarning("com.obderen.sdk", "Error closing input stream. " + ioe.getMessage());
                }
        }

        return bitmap;
    }

    /**
     * Create a border drawable with a 2px stroke in the given color.
     *
     * @param accentColor color to use for the border
     */
    public static LayerDrawable createBorderDrawable(int accentColor) {

        final RectShape shape = new RectShape();

        final ShapeDrawable sd = new ShapeDrawable(shape);
        sd.getPaint().setColor(accentColor);
        // Stroke only, so the interior stays transparent and whatever is behind shows through the
        // border.
        sd.getPaint().setStyle(Paint.Style.STROKE);
        sd.getPaint().setStrokeWidth(2.0f);

        return new LayerDrawable(new Drawable[] {sd});
    }

    /**
     * Determine the scaling strategy for the given display sizes.
     *
     * @param interstitialWidth width of the interstitial creative
     * @param interstitialHeight height of the interstitial creative
     * @param screenWidth size of screen space allocated for the creative
     * @param screenHeight size of screen space allocated for the creative
     * @return scale type to use for scaling the creative in the space provided
     */
    public static ScaleType calculateScaleType(
            int interstitialWidth,
            int interstitialHeight,
            int screenWidth,
            int screenHeight) {

        ScaleType requiredScaling;

        // Won't scale down if the interstitial already fits in considered space.
        if ((screenWidth > interstitialWidth) && (screenHeight > interstitialHeight)) {
            requiredScaling = ScaleType.NONE;
        } else {
            // Both ratios use float division. A zero screenHeight or interstitialHeight gives an
            // infinite or NaN ratio.
            float screenAspectRatio = (float) screenWidth / screenHeight;
            float interstitialAspectRatio = (float) interstitialWidth / interstitialHeight;

            // Interstitial aspect ratio less than screen aspect ratio => scale to width
            if (interstitialAspectRatio < screenAspectRatio) {
                requiredScaling = ScaleType.WIDTH;
            } else {
                requiredScaling = ScaleType.HEIGHT;
            }
        }

        return requiredScaling;
    }

    /**
     * Find the appropriate drawable resource for the current screen density: hdpi, xhdpi
     * or xxhdpi, otherwise the default drawable folder.
     *
     * @param activity Activity this has been called from
     * @param filename name of the resource file
     * @return URL that represents the path of the resource
     */
    private static URL getResourceUrl(Activity activity, String filename) {

        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        String resourcePath;
        // Only exact density constants match. Any other density value uses /drawable/.
        switch (metrics.densityDpi) {

            case DisplayMetrics.DENSITY_XXHIGH:

                resourcePath = "/drawable-xxhdpi/";
                break;

            case DisplayMetrics.DENSITY_XHIGH:

                resourcePath = "/drawable-xhdpi/";
                break;

            case DisplayMetrics.DENSITY_HIGH:

                resourcePath = "/drawable-hdpi/";
                break;

            default:
                resourcePath = "/drawable/";
        }
        resourcePath = "/com/obderen/res" + resourcePath + filename;
        // The leading slash resolves from the classpath root. A missing file is logged and null is
        // returned.
        final URL res = DisplayBannerActivity.class.getResource(resourcePath);
        if (res == null) {
            ObderenLog.logError("com.obderen.sdk", "Cannot find resource " + filename + " at path: " + resourcePath);
        }
        return res;
    }
}
