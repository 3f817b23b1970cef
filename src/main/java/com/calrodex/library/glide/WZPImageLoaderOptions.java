package com.calrodex.library.glide;

import android.graphics.Bitmap;
import android.view.View;

/**
 * What to load into which view, and how to draw it. Built with {@link Builder}; exactly one
 * source (url, drawable resource or bitmap) is set.
 */
public class WZPImageLoaderOptions {

    View viewContainer;
    String url;
    int drawableResId;
    Bitmap bitmap;
    int placeholder;
    int error;
    boolean isCircle;
    int imageRadiusDp;
    int circleBorderWidth;
    int circleBorderColor;

    private WZPImageLoaderOptions(Builder builder) {
        viewContainer = builder.viewContainer;
        url = builder.url;
        drawableResId = builder.drawableResId;
        bitmap = builder.bitmap;
        placeholder = builder.placeholder;
        error = builder.error;
        isCircle = builder.isCircle;
        imageRadiusDp = builder.imageRadiusDp;
        circleBorderWidth = builder.circleBorderWidth;
        circleBorderColor = builder.circleBorderColor;
    }

    public static class Builder {
        private View viewContainer;
        private String url;
        private int drawableResId;
        private Bitmap bitmap;
        private int placeholder;
        private int error;
        private boolean isCircle;
        private int imageRadiusDp;
        private int circleBorderWidth;
        private int circleBorderColor;

        public Builder(View viewContainer, String url) {
            this.viewContainer = viewContainer;
            this.url = url;
        }

        public Builder(View viewContainer, int drawableResId) {
            this.viewContainer = viewContainer;
            this.drawableResId = drawableResId;
        }

        public Builder(View viewContainer, Bitmap bitmap) {
            this.viewContainer = viewContainer;
            this.bitmap = bitmap;
        }

        /** Drawable shown while loading. */
        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /** Drawable shown when loading fails. */
        public Builder error(int error) {
            this.error = error;
            return this;
        }

        /** Crops the image to a circle; wins over {@link #imageRadiusDp}. */
        public Builder isCircle() {
            this.isCircle = true;
            return this;
        }

        /** Rounds the corners by this many dp. */
        public Builder imageRadiusDp(int radiusDp) {
            this.imageRadiusDp = radiusDp;
            return this;
        }

        /** Ring drawn around a circular image, in pixels. */
        public Builder circleBorderWidth(int width) {
            this.circleBorderWidth = width;
            return this;
        }

        /** Colour (ARGB, not a resource) of the ring. */
        public Builder circleBorderColor(int color) {
            this.circleBorderColor = color;
            return this;
        }

        public WZPImageLoaderOptions build() {
            return new WZPImageLoaderOptions(this);
        }
    }
}
