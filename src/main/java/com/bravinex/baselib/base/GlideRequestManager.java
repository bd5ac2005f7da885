package com.bravinex.baselib.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.af;
import android.support.annotation.ag;
import android.support.annotation.aj;
import android.support.annotation.j;
import android.support.annotation.p;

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

    /**
     * Each override below forwards to a typed helper that calls the super method directly. If a
     * helper called the override instead, the two would recurse without end.
     */
    @Override
    @af
    public RequestManager applyDefaultRequestOptions(@af RequestOptions requestOptions) {
        return applyOptions(requestOptions);
    }

    /**
     * Builds the GlideRequest here instead of calling super. The superclass's asBitmap, asGif,
     * asDrawable and asFile go through as(Class), so the casts in the typed helpers hold only
     * while this override stays.
     */
    @Override
    @af
    @j
    public RequestBuilder as(@af Class aClass) {
        return asClass(aClass);
    }

    @Override
    @af
    @j
    public RequestBuilder asBitmap() {
        return asBitmapBuilder();
    }

    @Override
    @af
    @j
    public RequestBuilder asDrawable() {
        return asDrawableBuilder();
    }

    @Override
    @af
    @j
    public RequestBuilder asFile() {
        return asFileBuilder();
    }

    @Override
    @af
    @j
    public RequestBuilder asGif() {
        return asGifBuilder();
    }

    @Override
    @af
    @j
    public RequestBuilder download(@ag Object object) {
        return downloadObject(object);
    }

    @Override
    @af
    @j
    public RequestBuilder downloadOnly() {
        return downloadOnlyBuilder();
    }

    @Override
    @af
    @j
    public RequestBuilder load(@ag Bitmap bitmap) {
        return loadBitmap(bitmap);
    }
    @Override
    @af
    @j
    public RequestBuilder load(@ag Drawable drawable) {
        return loadDrawable(drawable);
    }
    @Override
    @af
    @j
    public RequestBuilder load(@ag Uri uri) {
        return loadUri(uri);
    }
    @Override
    @af
    @j
    public RequestBuilder load(@ag File file) {
        return loadFile(file);
    }
    @Override
    @af
    @j
    public RequestBuilder load(@ag @aj @p Integer integer) {
        return loadResource(integer);
    }
    @Override
    @af
    @j
    public RequestBuilder load(@ag Object object) {
        return loadObject(object);
    }
    @Override
    @af
    @j
    public RequestBuilder load(@ag String s) {
        return loadString(s);
    }
    /**
     * Deprecated like the superclass overload it overrides; it forwards the same way as the other
     * load variants.
     */
    @Override
    @Deprecated
    @j
    public RequestBuilder load(@ag URL url) {
        return loadUrl(url);
    }
    @Override
    @af
    @j
    public RequestBuilder load(@ag byte[] bytes) {
        return loadBytes(bytes);
    }

    @Override
    @af
    public RequestManager setDefaultRequestOptions(@af RequestOptions requestOptions) {
        return setOptions(requestOptions);
    }

    public GlideRequestManager(@af Glide glide, @af Lifecycle lifecycle, @af RequestManagerTreeNode treeNode, @af Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @af
    @j
    public <ResourceType> GlideRequest<ResourceType> asClass(@af Class<ResourceType> resourceTypeClass) {
        return new GlideRequest<>(this.glide, this, resourceTypeClass, this.context);
    }

    @af
    public GlideRequestManager applyOptions(@af RequestOptions options) {
        // The cast holds because the superclass returns this same manager for chaining.
        return (GlideRequestManager) super.applyDefaultRequestOptions(options);
    }

    @af
    public GlideRequestManager setOptions(@af RequestOptions options) {
        return (GlideRequestManager) super.setDefaultRequestOptions(options);
    }

    @af
    @j
    public GlideRequest<Bitmap> asBitmapBuilder() {
        // Unchecked cast: valid only while the superclass builds the request through the
        // overridden as(Class).
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @af
    @j
    public GlideRequest<GifDrawable> asGifBuilder() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @af
    @j
    public GlideRequest<Drawable> asDrawableBuilder() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @af
    @j
    public GlideRequest<Drawable> loadBitmap(@ag Bitmap bitmap) {
        // Every load variant starts from asDrawable, so the result is typed Drawable whatever the
        // model is.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @af
    @j
    public GlideRequest<Drawable> loadDrawable(@ag Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @af
    @j
    public GlideRequest<Drawable> loadString(@ag String s) {
        return (GlideRequest<Drawable>) super.load(s);
    }

    @af
    @j
    public GlideRequest<Drawable> loadUri(@ag Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @af
    @j
    public GlideRequest<Drawable> loadFile(@ag File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @af
    @j
    public GlideRequest<Drawable> loadResource(@ag @aj @p Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Deprecated
    @j
    public GlideRequest<Drawable> loadUrl(@ag URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @af
    @j
    public GlideRequest<Drawable> loadBytes(@ag byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @af
    @j
    public GlideRequest<Drawable> loadObject(@ag Object object) {
        return (GlideRequest<Drawable>) super.load(object);
    }

    @af
    @j
    public GlideRequest<File> downloadOnlyBuilder() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @af
    @j
    public GlideRequest<File> downloadObject(@ag Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @af
    @j
    public GlideRequest<File> asFileBuilder() {
        return (GlideRequest<File>) super.asFile();
    }

    // Plain RequestOptions are wrapped into GlideOptions before being stored.
    @Override
    protected void setRequestOptions(@af RequestOptions toSet) {
        // An instance that is already GlideOptions is stored as is, so none of its settings are
        // rebuilt.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            // apply merges toSet's settings into the new instance, so the stored value keeps every
            // setting the caller chose.
            super.setRequestOptions((new GlideOptions()).apply(toSet));
        }
    }
}
