/*
 * Sizes and zooms the banner creative so that its pixel size, read from the owning
 * DisplayBannerActivity, fits the space the parent offers. onMeasure chooses a measured size and,
 * when neither dimension is fixed, records a ScaleType from DisplayHelper.calculateScaleType.
 * onSizeChanged reads that scaleType to set the WebView's initial zoom once, so the zoom follows
 * whatever type the last measure left.
 */
package com.obderen.sdk;

import android.content.Context;
import android.webkit.WebView;

/**
 * WebView for the interstitial creative in the interstitial advertisement. This class takes care
 * of proper scaling and WebView settings.
 */
class BannerWebView extends WebView {

    final DisplayBannerActivity activity;
    /**
     * Written only on the unconstrained measure path; when a dimension is fixed it keeps NONE or
     * its previous value.
     */
    ScaleType scaleType = ScaleType.NONE;
    /**
     * Zero means no zoom has been applied yet; once a nonzero percent is stored, later size
     * changes skip rescaling.
     */
    private int initialScale = 0;

    public BannerWebView(DisplayBannerActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int interstitialWidth = activity.interstitialWidth;
        int innerHeight = activity.interstitialHeight;


        int widthSpecSize =  MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize =  MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        ObderenLog.logDebug("com.obderen.sdk", String.format("onMeasure() MeasureSpec width=%d (%s) height=%d (%s)",
            widthSpecSize, MeasureSpec.toString(widthMeasureSpec), heightSpecSize, MeasureSpec.toString(heightMeasureSpec)));

        // Only EXACTLY counts as fixed; AT_MOST and UNSPECIFIED both take the fit path, with the
        // spec size as the limit.
        final boolean widthFixed = widthSpecMode == MeasureSpec.EXACTLY;
        final boolean heightFixed = heightSpecMode == MeasureSpec.EXACTLY;

        Double newWidth;
        Double newHeight;

        // Neither width nor height is fixed .... scale to fit the available space
        if (!widthFixed && !heightFixed) {

            Double scale = 0.0;

            scaleType = DisplayHelper.calculateScaleType(
                    interstitialWidth,
                    innerHeight,
                    widthSpecSize,
                    heightSpecSize);

            // Worked case: a 320x480 creative offered at most 300x400 gets WIDTH (aspect 0.667 is
            // below 0.75), so scale = 320/300 = 1.067, giving 300x450.
            switch (scaleType) {

                case WIDTH:
                    // Scale to fit width
                    scale = (double) interstitialWidth / (double) widthSpecSize;

                    break;
                case HEIGHT:
                    // Scale to fit height
                    scale = (double) innerHeight / (double) heightSpecSize;

                    break;
                case NONE:
                    scale = 1.0;

                    break;
                default:
                    throw new UnsupportedOperationException("Unsupported scaleType: " + scaleType);
            }

            // Scale both width and height by same amount
            newWidth = interstitialWidth / scale;
            newHeight = innerHeight / scale;
            // Continuing that case, 450 exceeds 400, so scale steps to 1.167 (274x411) and then to
            // 1.267 (253x379 before truncation to 252x378), which fits. Steps of 0.1 can leave the
            // result below the tightest fit.
            while (newWidth > widthSpecSize || newHeight > heightSpecSize) {
                scale += 0.1d;
                newWidth = interstitialWidth / scale;
                newHeight = innerHeight / scale;
            }

        } else if (widthFixed && heightFixed) {
            // Don't do anything - the measured size = the fixed size
            newWidth = (double) widthSpecSize;
            newHeight = (double) heightSpecSize;
        } else if (widthFixed) {

            // Scale WebView to width parameter and height based on interstitialSize
            newWidth = (double) widthSpecSize;
            // Example: a fixed width of 640 with a 320x480 creative gives scale 0.5 and a height
            // of 960. The height spec is not consulted on this path.
            double scale = (double) interstitialWidth / (double) newWidth;
            newHeight = innerHeight / scale;

        } else { // heightFixed

            // Scale WebView to height parameter and width based on interstitialSize
            newHeight = (double) heightSpecSize;
            // Mirror of the width case: a fixed height of 240 for 320x480 gives scale 2 and a
            // width of 160.
            double scale = (double) innerHeight / (double) newHeight;
            newWidth = interstitialWidth / scale;
        }

        // Set the dimensions
        setMeasuredDimension(newWidth.intValue(), newHeight.intValue());

        ObderenLog.logDebug("com.obderen.sdk", String.format("onMeasure() New Width=%d New Height=%d", getMeasuredWidth(), getMeasuredHeight()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        /*
         * Scale the WebView by setting the initialScale value to the overall
         * scale as a percentage.
         */
        if ( initialScale == 0 && w != 0) {
            // A zero height passes through without setting initialScale, so the zoom is tried
            // again on the next size change.
            if (h == 0) {
                ObderenLog.logDebug("com.obderen.sdk", "onSizeChanged() height of 0 supplied");
                super.onSizeChanged(w,h,oldw,oldh);
            } else {
                Double scale = 0.0;

                // NONE uses the width ratio just as WIDTH does; HEIGHT compares the new height
                // with the creative height.
                switch (scaleType) {

                    case WIDTH:
                        scale = (double) w / (double) activity.interstitialWidth;

                        break;
                    case HEIGHT:
                        scale = (double) h / (double) activity.interstitialHeight;

                        break;
                    case NONE:
                        scale = (double) w / (double) activity.interstitialWidth;

                        break;
                    default:
                        throw new UnsupportedOperationException("Unsupported scaleType: " + scaleType);
                }

                // Converts to the percent form setInitialScale takes: for the 252x378 WIDTH
                // example, 252/320 = 0.7875 gives 78.
                final Double scalePercent = scale * 100.0;

                ObderenLog.logDebug("com.obderen.sdk", String.format("onSizeChanged() Current w/h: %d/%d  Old w/h: %d/%d  Setting WebView scale size: %d",
                        w, h, oldw, oldh, scalePercent.intValue()));
                setInitialScale(scalePercent.intValue());
                // The stored percent stops this block from running again; a percent that truncates
                // to 0 leaves it open for another pass.
                initialScale = scalePercent.intValue();

                super.onSizeChanged(w, h, oldw, oldh);
            }
        } else {
            super.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
