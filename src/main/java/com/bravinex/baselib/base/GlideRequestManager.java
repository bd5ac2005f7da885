/*
 * RequestManager subclass that makes every builder it hands out a GlideRequest and keeps its
 * stored default options as GlideOptions. Each public base method is overridden to call a matching
 * typed method, such as asBitmap to asBitmapBuilder or load(File) to loadFile, which calls the
 * base implementation and casts its result. The casts hold because the base builders start from
 * as(Class), and as is routed to asClass, which constructs a GlideRequest. Option changes go
 * through applyOptions or setOptions, and setRequestOptions wraps plain options before they are
 * kept.
 */
package com.bravinex.baselib.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * {@link com.bumptech.glide.RequestManager} that hands out {@link GlideRequest} builders
 * and keeps its default options as {@link GlideOptions}.
 */
public class GlideRequestManager extends RequestManager {

    @Override
    @NonNull
    public RequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Delegates to applyOptions, which calls the base version and returns this same manager
        // cast to GlideRequestManager.
        return applyOptions(requestOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder as(@NonNull Class aClass) {
        // Raw Class and RequestBuilder types here; asClass gives the typed GlideRequest for the
        // same call.
        return asClass(aClass);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder asBitmap() {
        return asBitmapBuilder();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder asDrawable() {
        return asDrawableBuilder();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder asFile() {
        return asFileBuilder();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder asGif() {
        return asGifBuilder();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder download(@Nullable Object object) {
        // download(model) and downloadOnly both yield File builders through the typed methods
        // below.
        return downloadObject(object);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder downloadOnly() {
        return downloadOnlyBuilder();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder load(@Nullable Bitmap bitmap) {
        return loadBitmap(bitmap);
    }
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder load(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder load(@Nullable Uri uri) {
        return loadUri(uri);
    }
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder load(@Nullable File file) {
        return loadFile(file);
    }
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder load(@Nullable @RawRes @DrawableRes Integer integer) {
        // A resource id goes through loadResource; like every load overload here, it produces a
        // Drawable builder.
        return loadResource(integer);
    }
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder load(@Nullable Object object) {
        return loadObject(object);
    }
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder load(@Nullable String s) {
        return loadString(s);
    }
    @Override
    @Deprecated
    @CheckResult
    public RequestBuilder load(@Nullable URL url) {
        // Stays deprecated like the base method and only forwards to loadUrl.
        return loadUrl(url);
    }
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder load(@Nullable byte[] bytes) {
        return loadBytes(bytes);
    }

    @Override
    @NonNull
    public RequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return setOptions(requestOptions);
    }

    /**
     * Arguments go straight to RequestManager, which sets the glide and context fields that
     * asClass reads.
     */
    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> asClass(@NonNull Class<ResourceType> resourceTypeClass) {
        // Each call builds a new GlideRequest bound to this manager and to its Glide instance and
        // context.
        return new GlideRequest<>(this.glide, this, resourceTypeClass, this.context);
    }

    @NonNull
    public GlideRequestManager applyOptions(@NonNull RequestOptions options) {
        // The base method returns the manager itself, so this cast is on this object and succeeds.
        return (GlideRequestManager) super.applyDefaultRequestOptions(options);
    }

    @NonNull
    public GlideRequestManager setOptions(@NonNull RequestOptions options) {
        return (GlideRequestManager) super.setDefaultRequestOptions(options);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmapBuilder() {
        // super.asBitmap calls the overridden as(Bitmap.class), so the object is already a
        // GlideRequest; the base call also applies its bitmap decode options.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGifBuilder() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawableBuilder() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        // The base load(Bitmap) builds through asDrawable, so the result is a Drawable request
        // even though the source is a Bitmap.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadString(@Nullable String s) {
        return (GlideRequest<Drawable>) super.load(s);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadUri(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadFile(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadResource(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> loadUrl(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadBytes(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadObject(@Nullable Object object) {
        return (GlideRequest<Drawable>) super.load(object);
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnlyBuilder() {
        // Produces a File request; the base call applies its download-only options before
        // returning.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> downloadObject(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> asFileBuilder() {
        return (GlideRequest<File>) super.asFile();
    }

    // Plain RequestOptions are wrapped into GlideOptions before being stored.
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            // Wrapping builds a fresh GlideOptions with toSet's settings applied on top, so this
            // hook stores a GlideOptions in both branches.
            super.setRequestOptions((new GlideOptions()).apply(toSet));
        }
    }
}
