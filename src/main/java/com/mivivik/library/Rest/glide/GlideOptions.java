package com.mivivik.library.Rest.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type of this app's generated Glide API (see GlideRequests).
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
