/*
 * Loads images into ImageViews through Glide, as a singleton created on first use. showImage turns
 * one options object into one Glide request. It picks a source, adds placeholder and error
 * drawables, and applies either a circle crop with an optional ring or centre-crop rounded corners
 * before targeting the view. pause, resume, hideImage and cleanMemory forward to Glide's request
 * and memory controls, and init only makes Glide set itself up early.
 */
package com.calrodex.library.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * The app's image loader: a singleton that does the loading through Glide.
 */
public class WZPImageLoaderManager implements WZPIImageLoaderstrategy {

    private static WZPImageLoaderManager sInstance;

    private WZPImageLoaderManager() {
    }

    /**
     * It is synchronized so that two threads calling it for the first time do not create two
     * instances.
     */
    public static synchronized WZPImageLoaderManager getInstance() {
        if (sInstance == null) {
            sInstance = new WZPImageLoaderManager();
        }
        return sInstance;
    }

    @Override
    public void init(Context context, WZPImageLoaderConfig config) {
        // Glide configures itself on first use.
        Glide.get(context);
    }

    @Override
    public void showImage(WZPImageLoaderOptions options) {
        // Only an ImageView can be a target; null options or any other view make the call do
        // nothing.
        if (options == null || !(options.viewContainer instanceof ImageView)) {
            return;
        }
        ImageView imageView = (ImageView) options.viewContainer;
        RequestManager manager = Glide.with(imageView);
        RequestBuilder<?> builder;
        // A bitmap wins over the other sources. A drawable resource is used next, but only when no
        // url is set. Otherwise the url is passed to Glide, even when it is null.
        if (options.bitmap != null) {
            builder = manager.load(options.bitmap);
        } else if (options.url == null && options.drawableResId != 0) {
            builder = manager.load(options.drawableResId);
        } else {
            builder = manager.load(options.url);
        }

        RequestOptions ro = new RequestOptions();
        // Zero means unset for both placeholder and error, since zero is never a valid resource
        // id.
        if (options.placeholder != 0) {
            ro = ro.placeholder(options.placeholder);
        }
        if (options.error != 0) {
            ro = ro.error(options.error);
        }
        // A circle takes precedence over a corner radius. With neither set, no transformation is
        // applied.
        if (options.isCircle) {
            ro = ro.transform(new CircleBorder(options.circleBorderWidth, options.circleBorderColor));
        } else if (options.imageRadiusDp > 0) {
            float density = imageView.getResources().getDisplayMetrics().density;
            // Converts dp to px with rounding, and never below 1 px. For example, 8 dp at density
            // 2.75 gives 8 * 2.75 + 0.5 = 22.5, so 22 px. CenterCrop runs first, so the corners
            // are rounded on the cropped image.
            int radiusPx = Math.max(1, (int) (options.imageRadiusDp * density + 0.5f));
            ro = ro.transforms(new CenterCrop(), new RoundedCorners(radiusPx));
        }
        builder.apply(ro).into(imageView);
    }

    @Override
    public void pause(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resume(Context context) {
        Glide.with(context).resumeRequests();
    }

    /**
     * Cancels the view's load and clears it, then gives the view the visibility in type.
     */
    @Override
    public void hideImage(View view, int type) {
        if (view == null) {
            return;
        }
        Glide.with(view).clear(view);
        view.setVisibility(type);
    }

    @Override
    public void cleanMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * Circle crop with an optional ring of the given width and colour.
     */
    private static class CircleBorder extends BitmapTransformation {
        private static final String ID = "com.calrodex.library.glide.CircleBorder";
        private final int mBorderWidth;
        private final int mBorderColor;

        CircleBorder(int borderWidth, int borderColor) {
            mBorderWidth = borderWidth;
            mBorderColor = borderColor;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
            if (mBorderWidth <= 0) {
                return circle;
            }
            Canvas canvas = new Canvas(circle);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(mBorderWidth);
            paint.setColor(mBorderColor);
            float size = Math.min(circle.getWidth(), circle.getHeight());
            // A stroke is centred on its path, so the radius is reduced by half the border width
            // to keep the ring inside the bitmap. For example, a 100 px image with a 4 px border
            // draws radius 48, and the ring covers 46 to 50.
            canvas.drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, (size - mBorderWidth) / 2f, paint);
            return circle;
        }

        @Override
        public boolean equals(Object o) {
            // equals, hashCode and the disk cache key all include the width and the colour, so
            // Glide reuses a cached result only for the same ring.
            return o instanceof CircleBorder && ((CircleBorder) o).mBorderWidth == mBorderWidth
                    && ((CircleBorder) o).mBorderColor == mBorderColor;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() + 31 * mBorderWidth + 17 * mBorderColor;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update((ID + mBorderWidth + "," + mBorderColor).getBytes(Charset.forName("UTF-8")));
        }
    }
}
