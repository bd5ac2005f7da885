package com.bravinex.baselib.base;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's generated Glide options type, kept by {@link GlideRequestManager} as its default
 * request options.
 */
public final class GlideOptions extends RequestOptions {
}
