/*
 * Every read of the current user goes through getUserInfo, which reads the object stored under
 * PREF_USER_INFO on each call and falls back to UserInfo.createDefault() when nothing is stored.
 * That record is written only by setUserInfo, which getCurrentUserFromServer and logout call.
 * loadUserInfo, refreshLogin and cancelVipSubscription reach it through the server reload. Other
 * users and the user's own lists are reached by building sub-managers or String sub-clients from a
 * user id or "me" plus a path. Raw string responses are parsed with JsonUtils rather than by the
 * manager's own type.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.FollowProfile
import com.talderex.book.reader.entity.LoginHistory
import com.talderex.book.reader.entity.MyDiscussions
import com.talderex.book.reader.entity.MyNote
import com.talderex.book.reader.entity.ReadPreference
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.entity.UserInteraction
import com.talderex.book.reader.entity.UserLibrary
import com.talderex.book.reader.entity.UserProfile
import com.talderex.book.reader.entity.UserUgc
import com.talderex.book.reader.entity.VipGift
import com.talderex.book.reader.entity.VipHistory
import com.talderex.book.reader.entity.WorksRecommendsEntity
import com.talderex.book.reader.entity.mine.HomePageProfileVisibility
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.UserInfoUpdatedEvent
import com.talderex.book.reader.event.UserLibraryPreView
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.viewmodel.VipProfile

/**
 * The signed-in user ("people/me") and other users' pages under "people". The current user is
 * kept in the app's preferences, so it is known before the first request; an anonymous default
 * stands in until then. Properties and functions of the same name serve the callers that read
 * either form.
 */
object UserManager : BaseManager<UserInfo>("people", UserInfo::class.java) {
    /**
     * Holds the current user as JSON; setUserInfo writes it and getUserInfo reads it.
     */
    private const val PREF_USER_INFO = "pref_cache_user_info"
    private const val PREF_LAST_ACCESS_TOKEN = "pref_last_access_token"
    private const val ME = "me"

    /**
     * The JvmName is needed because the property's default JVM getter would be named getUserInfo
     * and clash with the function below; the same holds for the other renamed getters.
     */
    @get:JvmName("currentUserInfo")
    val userInfo: UserInfo
        get() = getUserInfo()

    /**
     * Never null: when nothing is stored, a fresh UserInfo.createDefault() is returned on every
     * such call.
     */
    @JvmStatic
    fun getUserInfo(): UserInfo =
        Pref.ofApp().getObject(PREF_USER_INFO, UserInfo::class.java) ?: UserInfo.createDefault()

    @get:JvmName("currentUserId")
    val userId: Int
        get() = getUserId()

    @JvmStatic
    fun getUserId(): Int = getUserInfo().id

    @get:JvmName("anonymousUser")
    val isAnonymousUser: Boolean
        get() = isAnonymousUser()

    @JvmStatic
    fun isAnonymousUser(): Boolean = getUserInfo().isAnonymous()

    @get:JvmName("normalUser")
    val isNormalUser: Boolean
        get() = isNormalUser()

    /**
     * Both must hold, a stored access token and a user of the normal type, so a stored user whose
     * session was cleared is not normal.
     */
    @JvmStatic
    fun isNormalUser(): Boolean = hasAccessToken() && getUserInfo().type == UserInfo.TYPE_USER_NORMAL

    fun isDoubanUser(): Boolean = isNormalUser() && getUserInfo().is_douban

    /**
     * An id of 0 never counts as the current user, even when the stored user's id is 0.
     */
    fun isMe(userId: Int): Boolean = userId != 0 && userId == getUserId()

    fun hasAccessToken(): Boolean = SessionManager.getAccessToken().isNotEmpty()

    val userType: Int
        get() = getUserInfo().type

    val userTypeName: String
        get() = if (isAnonymousUser()) "anonymous" else "normal"

    val displayUserName: String
        get() = getUserInfo().getDisplayName()

    val userAvatarUrl: String
        get() = getUserInfo().avatar

    fun agentId(): Int = getUserInfo().agentId

    /**
     * Keeps the user as the current one, in memory and in the preferences.
     */
    @JvmStatic
    fun setUserInfo(userInfo: UserInfo?) {
        // Passing null writes null under both keys, as logout does.
        Pref.ofApp().set(PREF_USER_INFO, userInfo?.let { JsonUtils.toJson(it) })
        Pref.ofApp().set(Pref.KEY_USER_ID, userInfo?.id?.toString())
    }

    @get:JvmName("currentUserFromServerProperty")
    val currentUserFromServer: UserInfo
        get() = getCurrentUserFromServer()

    /**
     * Loads the signed-in user from the server and keeps it as the current one; a user that
     * differs from the kept one is told with a UserInfoUpdatedEvent.
     */
    @JvmStatic
    @Throws(DataLoadException::class)
    fun getCurrentUserFromServer(): UserInfo {
        val user = getSubManager(ME).get()
        // Comparing the JSON forms catches a change in any serialised field; the comparison must
        // run before setUserInfo overwrites the stored user.
        val changed = JsonUtils.toJson(user) != JsonUtils.toJson(getUserInfo())
        setUserInfo(user)
        // Posted only after the new user is stored, so listeners that call getUserInfo already see
        // it.
        if (changed) EventBusUtils.post(UserInfoUpdatedEvent())
        return user
    }

    @get:JvmName("currentUserFlushCacheProperty")
    val currentUserFlushCache: UserInfo
        get() = getCurrentUserFlushCache()

    /**
     * The current user fresh from the server, falling back to the kept one when that fails.
     */
    fun getCurrentUserFlushCache(): UserInfo = try {
        getCurrentUserFromServer()
    } catch (e: DataLoadException) {
        getUserInfo()
    }

    /**
     * For the current user this also replaces the stored record and may post UserInfoUpdatedEvent;
     * other users are fetched by id through the base manager.
     */
    fun loadUserInfo(userId: Int): UserInfo = if (isMe(userId)) getCurrentUserFromServer() else getFromRemote(userId)

    /**
     * Forgets the session and the user; the app goes on as the anonymous user.
     */
    fun logout() {
        // The session goes first, so hasAccessToken is false from here on; then the stored user
        // and the manager's cache are cleared.
        SessionManager.clearSession()
        setUserInfo(null)
        clearCache()
    }

    fun refreshLogin() {
        // refreshSession returns without a request when there is no session, the token is
        // overridden, or no refresh token is kept; the user is reloaded from the server in every
        // case.
        SessionManager.refreshSession()
        getCurrentUserFromServer()
    }

    /**
     * Moves what the anonymous user of lastToken did on this device (shelf, progress, notes) to the
     * signed-in user.
     */
    fun migrateLastUserData(lastToken: String?) {
        // A null or empty token means there is nothing to move, and the stored last token is left
        // as it is.
        if (lastToken.isNullOrEmpty()) return
        getSubManager("$ME/migrate").postOnly(RequestParam.json().append("last_access_token", lastToken))
        // Cleared only after the migrate request returns, so if postOnly throws, the stored token
        // is kept.
        clearLastUserData()
    }

    fun clearLastUserData() {
        Pref.ofApp().set(PREF_LAST_ACCESS_TOKEN, null)
    }

    fun getUserProfileManager(userId: Int): BaseManager<UserProfile> =
        getSubManagerForId(userId, "profile", UserProfile::class.java)

    fun getUserProfileVisibility(userId: Int): HomePageProfileVisibility =
        getSubManagerForId(userId, "profile_visibility", HomePageProfileVisibility::class.java).get()

    fun manageProfileVisibility(userId: Int, visibility: HomePageProfileVisibility) {
        // The visibility object's fields are sent through paramsOf as a JSON body with PUT.
        getSubManagerForId(userId, "profile_visibility", HomePageProfileVisibility::class.java)
            .put(paramsOf(visibility))
    }

    /**
     * The sub-client is typed as String, so the raw response is read as text and parsed here.
     */
    fun getUserLibraryPreview(userId: Int): UserLibraryPreView =
        JsonUtils.fromJson(getSubClientForId(userId, "library_preview").getResponseString(), UserLibraryPreView::class.java)

    fun getUserLibrary(userId: Int): Lister<UserLibrary> =
        getSubManagerForId(userId, "library", UserLibrary::class.java).list()

    /**
     * With a null filter, no "filter" parameter is sent; getUserInteraction below works the same
     * way.
     */
    fun getUserUgc(userId: Int, filter: String?): Lister<UserUgc> =
        getSubManagerForId(userId, "ugc", UserUgc::class.java).list()
            .filter(DataFilter().appendIfNotNull("filter", filter))

    fun getUserInteraction(userId: Int, filter: String?): Lister<UserInteraction> =
        getSubManagerForId(userId, "interaction", UserInteraction::class.java).list()
            .filter(DataFilter().appendIfNotNull("filter", filter))

    fun followers(userId: Int): Lister<FollowProfile> =
        getSubManagerForId(userId, "followers", FollowProfile::class.java).list()

    fun followees(userId: Int): Lister<FollowProfile> =
        getSubManagerForId(userId, "followees", FollowProfile::class.java).list()

    /**
     * Same followees path as followees, narrowed to authors with type=author.
     */
    fun followeesForAuthor(userId: Int): Lister<FollowProfile> =
        getSubManagerForId(userId, "followees", FollowProfile::class.java).list()
            .filter(DataFilter().append("type", "author"))

    fun blocklist(): Lister<FollowProfile> = getSubManager("$ME/blocklist", FollowProfile::class.java).list()

    fun followUser(userId: Int) {
        // Following is a POST with no params, and unFollowUser undoes it with a delete on the same
        // path.
        getSubManagerForId(userId, "follow").postOnly(null)
    }

    fun unFollowUser(userId: Int) {
        getSubManagerForId(userId, "follow").deleteEntity()
    }

    fun reportUser(userId: Int, params: JsonRequestParam) {
        getSubManagerForId(userId, "report").postOnly(params)
    }

    /**
     * The raw response is parsed as a JSON array of LoginHistory items; the declared result may be
     * null.
     */
    fun getLoginHistory(): List<LoginHistory>? =
        JsonUtils.toArrayList(getSubClient("$ME/login_history").getResponseString(), LoginHistory::class.java)

    /**
     * Every read of this property makes a network request, and so does each read of the
     * getter-built lists below.
     */
    val readPreference: ReadPreference
        get() = JsonUtils.fromJson(getSubClient("$ME/read_preference").getResponseString(), ReadPreference::class.java)

    fun setReadPreference(preference: ReadPreference) {
        getSubManager("$ME/read_preference").postOnly(paramsOf(preference))
    }

    val myReviews: Lister<Review>
        get() = getSubManager("$ME/reviews", Review::class.java).list()

    val myNotes: Lister<MyNote>
        get() = getSubManager("$ME/notes", MyNote::class.java).list()

    val myDiscussions: Lister<MyDiscussions>
        get() = getSubManager("$ME/discussions", MyDiscussions::class.java).list()

    val myWorksRecommends: Lister<WorksRecommendsEntity>
        get() = getSubManager("$ME/works_recommends", WorksRecommendsEntity::class.java).list()

    val vipHistory: Lister<VipHistory>
        get() = getSubManager("$ME/vip_history", VipHistory::class.java).list()

    val vipGiftHistory: Lister<VipGift>
        get() = getSubManager("$ME/vip_gift_history", VipGift::class.java).list()

    fun vipProfile(): VipProfile =
        JsonUtils.fromJson(getSubClient("$ME/vip_profile").getResponseString(), VipProfile::class.java)

    fun getVipAnnouncement(): VipAnnouncement? =
        JsonUtils.fromJson(getSubClient("$ME/vip_announcement").getResponseString(), VipAnnouncement::class.java)

    /**
     * The user is reloaded after the delete, which stores it again and may post
     * UserInfoUpdatedEvent.
     */
    fun cancelVipSubscription() {
        getSubManager("$ME/vip_subscription").deleteEntity()
        getCurrentUserFromServer()
    }

    /**
     * The object's fields as a JSON body.
     */
    private fun paramsOf(obj: Any): JsonRequestParam = RequestParam.json().also { params ->
        JsonUtils.toJsonObj(obj)?.let { json -> json.keys().forEach { params.append(it, json.get(it)) } }
    }

    /**
     * Sub-clients typed as String, used where a response is parsed by hand with JsonUtils; the
     * ForId form puts the id before the path.
     */
    private fun getSubClient(path: String) = restClient.getSubClient(path, String::class.java)

    private fun getSubClientForId(id: Any, path: String) = restClient.getSubClientWithId(id, path, String::class.java)
}

/**
 * The injected form of UserManager.
 */
object UserManager_ {
    /**
     * The context is ignored, and every call returns the same UserManager object.
     */
    @JvmStatic
    fun getInstance_(context: android.content.Context?): UserManager = UserManager
}
