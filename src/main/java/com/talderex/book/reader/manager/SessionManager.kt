package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.Session
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.Pref

/**
 * The session the app signs its requests with, kept in the app's preferences (RestClient reads
 * the access token from there). A SessionRetriever obtains a new one from the server's "auth/token"
 * in one of the ways the user can sign in.
 */
object SessionManager {
    const val PREF_SESSION = "pref_cache_session"
    private const val TOKEN_PATH = "auth/token"

    @JvmStatic
    var session: Session?
        get() = Pref.ofApp().getObject(PREF_SESSION, Session::class.java)
        set(value) {
            Pref.ofApp().set(PREF_SESSION, value)
        }

    /**
     * Empty when nobody is signed in.
     */
    @JvmStatic
    fun getAccessToken(): String = session?.accessToken ?: ""

    @get:JvmName("currentAccessToken")
    val accessToken: String
        get() = getAccessToken()

    @JvmStatic
    fun clearSession() {
        session = null
    }

    /**
     * Signs in with the retriever: keeps the session it brings and loads its user.
     */
    @JvmStatic
    @Throws(DataLoadException::class)
    fun login(retriever: SessionRetriever) {
        session = retriever.retrieve()
        UserManager.getCurrentUserFromServer()
    }

    /**
     * Trades the refresh token for a new session; a token a tester typed in is left alone.
     */
    @JvmStatic
    @Throws(DataLoadException::class)
    fun refreshSession() {
        val current = session ?: return
        if (current.isTokenOverride || current.refreshToken.isNullOrEmpty()) return
        session = requestToken(RequestParam.json()
            .append("grant_type", "refresh_token")
            .append("refresh_token", current.refreshToken))
    }

    @Throws(DataLoadException::class)
    private fun requestToken(params: RequestParam<*>): Session = try {
        RestClient(TOKEN_PATH, Session::class.java).post(params)
    } catch (e: RestException) {
        throw BaseManager.wrapDataLoadException(e)
    }

    /**
     * One way of obtaining a session; sessionName names it in the account events.
     */
    abstract class SessionRetriever(val sessionName: String) {
        @Throws(DataLoadException::class)
        abstract fun retrieve(): Session
    }

    class PasswordSessionRetriever(val mUserName: String, val mPassword: String) : SessionRetriever("password") {
        override fun retrieve(): Session = requestToken(RequestParam.json()
            .append("grant_type", "password")
            .append("username", mUserName)
            .append("password", mPassword))
    }

    /**
     * A third-party sign-in (type 110 is WeChat, the others Weibo) with that party's token.
     */
    class OpenIdSessionRetriever(val mOpenIdType: Int, val mOpenId: String, val mOpenIdAccessToken: String) :
        SessionRetriever("open_id") {
        override fun retrieve(): Session = requestToken(RequestParam.json()
            .append("grant_type", "open_id")
            .append("open_id_type", mOpenIdType)
            .append("open_id", mOpenId)
            .append("open_id_access_token", mOpenIdAccessToken))
    }

    /**
     * The app's own account service hands out a token that is traded here for a session.
     */
    class ArkSessionRetriever(val mArkToken: String) : SessionRetriever("ark") {
        override fun retrieve(): Session = requestToken(RequestParam.json()
            .append("grant_type", "ark_token")
            .append("ark_token", mArkToken))
    }

    /**
     * A session that is already at hand, such as one a QR-code sign-in returned.
     */
    class DirectSessionRetriever(val mSession: Session) : SessionRetriever("direct") {
        override fun retrieve(): Session = mSession
    }
}
