/*
 * Adds a User-Agent header with the value Android to every request passing through this OkHttp
 * interceptor, then sends the rebuilt request on down the chain.
 */
package com.britevo.aidsinfoapp.utils.network

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    companion object {
        private const val USER_AGENT_HEADER = "User-Agent"
        private const val PLATFORM = "Android"
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request().newBuilder()

        request.addHeader(USER_AGENT_HEADER, PLATFORM)

        return chain.proceed(request.build())
    }
}
