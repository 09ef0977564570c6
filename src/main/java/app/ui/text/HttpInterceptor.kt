package app.ui.text

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Added to every OkHttp client that talks to the photo site (post metadata, story tray, a user's
 * stories). When the system property `instagram.host` names a server (for example
 * `http://127.0.0.1:PORT`, the stand-in in stubs/), requests to the site's hosts go there instead,
 * path and query unchanged; without it they go where the code says.
 */
class HttpInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url
        if (url.host == "instagram.com" || url.host.endsWith(".instagram.com")) {
            val target = System.getProperty("instagram.host")?.toHttpUrlOrNull()
            if (target != null) {
                val moved = url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
                request = request.newBuilder().url(moved).build()
            }
        }
        return chain.proceed(request)
    }
}
