/*
 * Configures Glide for the app: every request defaults to no transition animation and low
 * priority, and Glide logs at verbose level. Turning manifest parsing off means Glide reads no
 * modules declared in the manifest.
 */
package com.britevo.aidsinfoapp.utils.glide

import android.content.Context
import android.util.Log

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Priority
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val requestOptions = RequestOptions.noAnimation().priority(Priority.LOW)
        builder.setDefaultRequestOptions(requestOptions).setLogLevel(Log.VERBOSE)

        super.applyOptions(context, builder)
    }

    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
