/*
 * A Glide RequestBuilder subclass whose overrides cast the result back to AppRequestBuilder, so a
 * chain of calls keeps this type. Every override forwards to the inherited method of the same
 * name, except downsample, which stores its value through this class's set under
 * DownsampleStrategy.OPTION. applyOptions is an extra method that hands a RequestOptions to the
 * inherited apply. Each cast needs the inherited call to return this builder or a copy of the same
 * class; any other RequestBuilder type would throw ClassCastException.
 */
package in.nortavia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request builder whose methods return this class.
 */
public final class AppRequestBuilder extends RequestBuilder {

    /**
     * Has an empty body, so calling it changes nothing.
     */
    public final void A() {
    }

    @Override
    public final AppRequestBuilder load(Bitmap bitmap) {
        return (AppRequestBuilder) super.load(bitmap);
    }

    @Override
    public final AppRequestBuilder load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override
    public final AppRequestBuilder load(String string) {
        return (AppRequestBuilder) super.load(string);
    }

    @Override
    public final AppRequestBuilder load(Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    /**
     * Accepts only the narrower RequestOptions type, then forwards to the inherited apply and
     * returns this class.
     */
    public final AppRequestBuilder applyOptions(RequestOptions options) {
        return (AppRequestBuilder) super.apply(options);
    }

    @Override
    public final AppRequestBuilder apply(BaseRequestOptions options) {
        return (AppRequestBuilder) super.apply(options);
    }

    /**
     * The cast holds as long as the copy keeps this object's runtime class, which Object cloning
     * does.
     */
    @Override
    public final AppRequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public final AppRequestBuilder decode(Class resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public final AppRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    /**
     * Goes through this class's set override rather than the inherited downsample, so the value is
     * stored under DownsampleStrategy.OPTION.
     */
    @Override
    public final AppRequestBuilder downsample(DownsampleStrategy value) {
        return (AppRequestBuilder) set(DownsampleStrategy.OPTION, value);
    }

    @Override
    public final AppRequestBuilder error(int value) {
        return (AppRequestBuilder) super.error(value);
    }

    @Override
    public final AppRequestBuilder optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final AppRequestBuilder optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final AppRequestBuilder optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final AppRequestBuilder override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public final AppRequestBuilder placeholder(int value) {
        return (AppRequestBuilder) super.placeholder(value);
    }

    @Override
    public final AppRequestBuilder priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    /**
     * Takes a raw Option and Object, so the value is not checked against the option's type here.
     */
    @Override
    public final AppRequestBuilder set(Option option, Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public final AppRequestBuilder signature(Key key) {
        return (AppRequestBuilder) super.signature(key);
    }

    @Override
    public final AppRequestBuilder skipMemoryCache(boolean skip) {
        return (AppRequestBuilder) super.skipMemoryCache(skip);
    }

    @Override
    public final AppRequestBuilder transform(Transformation transformation) {
        return (AppRequestBuilder) super.transform(transformation);
    }

    @Override
    public final AppRequestBuilder useAnimationPool(boolean flag) {
        return (AppRequestBuilder) super.useAnimationPool(flag);
    }

    /**
     * All four arguments go unchanged to RequestBuilder; transcodeClass fixes the resource type
     * the finished request delivers.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
