package com.talderex.book.reader.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.data.testServer
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.fragment.SignedInPages.at
import com.talderex.book.reader.fragment.SignedInPages.drawn
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.nextPage
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.tap
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.repo.BlackListRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.view.FollowButton
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO

/** A blacklist row's unblock reads its word and unblocks; the user's own home page loads, the name beside the avatar and 编辑资料 at the row's end; a person's Follow button shows its word on its ground, a button's height, in the avatar's row; a person's page shows a back arrow that reads over its white top and leaves it; a follow and an unfollow are kept, a follow listed among the person's followers and counted and listed among the reader's followees, and among them still when the system builds the list again; the own profile's rows stand apart, 修改头像, 修改昵称 and 用户协议 opening their menu, editor and agreement page, which shows one toolbar titled 用户协议; a picture picked there becomes the user's avatar, which the site serves and the page shows. */
@RunWith(RobolectricTestRunner::class)
class PeoplePagesTest {

    @Test
    fun aBlacklistRowsUnblockReadsItsWordAndUnblocks() {
        signInAsReader()
        BlackListRepo.addToBlackList(1002)
        SettingFragment().showAsActivity(null as PageOpenHelper?)
        findText(nextPage(), "黑名单")!!.performClick()
        val blacklist = nextPage()
        // the list's pull-to-refresh layout takes a finger while it still finishes its first refresh; the row is tapped once it is done
        assertTrue(idleUntil { findText(blacklist, "Lin")?.isShown == true &&
            views(blacklist.window.decorView).filterIsInstance<SmartRefreshLayout>().all { it.state == RefreshState.None } })
        assertTrue(tap(findText(blacklist, "Remove from black list")!!))
        assertTrue(idleUntil { findText(blacklist, "Lin") == null && userRepo.blocklist().loadAll().isEmpty() })
    }

    @Test
    fun theUsersOwnHomePageShowsTheirNameBesideTheAvatarAndEditProfile() {
        signInAsReader()
        val page = openLink("ark://p/people/1001")
        val shown = { views(page.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() } }
        // the header's own name and 编辑资料 (the toolbar's title may read the name before the header is bound)
        assertTrue(shown().toString(), idleUntil { page.findViewById<View>(R.id.info_view)?.findViewById<TextView>(R.id.user_name)?.text?.toString() == "Reader" && "编辑资料" in shown() })
        assertNull(findText(page, "General load failed"))
        val (avatar, name, edit) = listOf(R.id.avatar, R.id.user_name, R.id.btn_edit).map { page.findViewById<View>(R.id.info_view).findViewById<View>(it) }
        assertTrue(edit.isShown && (edit as TextView).text.toString() == "编辑资料")
        assertTrue(at(name).left >= at(avatar).right && at(name).top < at(avatar).bottom && at(edit).left >= at(name).right)
    }

    @Test
    fun aPersonsFollowButtonShowsItsWordOnItsGround() {
        signInAsReader()
        val page = openLink("ark://p/people/1002")
        val follow = { views(page.window.decorView).filterIsInstance<FollowButton>().firstOrNull { it.isShown && "Follow" in it.text.toString() } }
        assertTrue(idleUntil { follow() != null })
        val ground = (follow()!!.background as GradientDrawable).color!!.defaultColor
        assertTrue(Color.alpha(ground) == 255 && ColorUtils.compositeColors(follow()!!.currentTextColor, ground) != ground)
        val avatar = page.findViewById<View>(R.id.info_view).findViewById<View>(R.id.avatar)
        assertTrue(follow()!!.height >= 28.dp && at(follow()!!).left >= at(avatar).right && at(follow()!!).top < at(avatar).bottom)
    }

    @Test
    fun aFollowAndAnUnfollowStillHoldWhenThePageIsOpenedAgain() {
        signInAsReader()
        var page = openLink("ark://p/people/1002")
        val button = { views(page.findViewById(R.id.info_view)).filterIsInstance<FollowButton>().single() }
        // the profile loaded (the name shown), the button's word and the follower count
        val shows = { word: String, count: Int -> findText(page, "Lin") != null && button().text.endsWith(word) && findText(page, "被关注 ")?.text.toString().trim() == "被关注 $count" }
        assertTrue(idleUntil { shows("Follow", 0) })
        assertTrue(tap(button()))
        assertTrue(idleUntil { shows("Followed", 1) })
        page = openLink("ark://p/people/1002")
        assertTrue(idleUntil { shows("Followed", 1) })
        assertTrue(tap(button()))
        val confirm = { page.supportFragmentManager.fragments.mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
            .flatMap(::views).filterIsInstance<TextView>().firstOrNull { it.text.toString().trim('\u200B') == "确定" } }
        assertTrue(idleUntil { confirm() != null } && tap(confirm()!!))
        assertTrue(idleUntil { shows("Follow", 0) })
        page = openLink("ark://p/people/1002")
        assertTrue(idleUntil { shows("Follow", 0) })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPersonsPageShowsABackArrowThatReadsOverItsTopAndLeavesThePage() {
        signInAsReader()
        val page = openLink("ark://p/people/1002")
        assertTrue(idleUntil { findText(page, "Lin") != null })
        val toolbar = page.findViewById<Toolbar>(R.id.toolbar)
        val back = views(toolbar).filterIsInstance<ImageButton>().singleOrNull { it.isShown && it.drawable != null && it.drawable === toolbar.navigationIcon }
        // drawn dark enough to read over the page's white top
        val arrow = drawn(back!!)
        assertTrue((0 until arrow.width).any { x -> (0 until arrow.height).any { y -> arrow.getPixel(x, y).let { Color.alpha(it) > 128 && Color.luminance(it) < 0.6f } } })
        assertTrue(tap(back) && idleUntil { page.isFinishing })
    }

    @Test
    fun aFollowIsListedAmongThePersonsFollowersAndCountedAndListedAmongTheReadersFollowees() {
        signInAsReader()
        val page = openLink("ark://p/people/1002")
        val info = { page.findViewById<View>(R.id.info_view) }
        val button = { views(info()).filterIsInstance<FollowButton>().single() }
        assertTrue(idleUntil { findText(page, "Lin") != null && button().text.endsWith("Follow") })
        assertTrue(tap(button()) && idleUntil { button().text.endsWith("Followed") })
        assertTrue(tap(info().findViewById(R.id.follower)))
        val followers = nextPage()
        assertTrue(idleUntil { findText(followers, "Reader")?.isShown == true })
        val home = openLink("ark://p/people/1001")
        val following = { home.findViewById<View>(R.id.info_view).findViewById<TextView>(R.id.following) }
        assertTrue(idleUntil { following().text.toString().trim() == "关注 1" })
        assertTrue(tap(following()))
        val followees = nextPage()
        val name = { findText(followees, "Lin")?.takeIf { it.isShown } }
        assertTrue(idleUntil { name() != null })
        // the row reads across: the avatar, the name, the Follow button
        val (avatar, follow) = listOf(R.id.avatar, R.id.follow).map { at((name()!!.parent as View).findViewById(it)) }
        assertTrue(at(name()!!).left >= avatar.right && at(name()!!).top < avatar.bottom && follow.left >= at(name()!!).right)
    }

    @Test
    fun aFollowerListTheSystemBuildsAgainListsThePersonsFollowers() {
        signInAsReader()
        val page = openLink("ark://p/people/1002")
        val button = { views(page.findViewById(R.id.info_view)).filterIsInstance<FollowButton>().single() }
        assertTrue(idleUntil { findText(page, "Lin") != null && button().text.endsWith("Follow") })
        assertTrue(tap(button()) && idleUntil { button().text.endsWith("Followed") })
        assertTrue(tap(page.findViewById<View>(R.id.info_view).findViewById(R.id.follower)))
        val followers = nextPage()
        assertTrue(idleUntil { findText(followers, "Reader")?.isShown == true })
        // as after a rotation or a restore: the class made anew, given the arguments the list kept
        val shown = followers.supportFragmentManager.fragments.filterIsInstance<FollowerTabFragment>().single().currentFrag!!
        (followers.supportFragmentManager.fragmentFactory.instantiate(javaClass.classLoader!!, shown.javaClass.name) as BaseFragment)
            .apply { arguments = shown.arguments }.showAsActivity(null as PageOpenHelper?)
        val again = nextPage()
        assertTrue(idleUntil { findText(again, "Reader")?.isShown == true })
    }

    /** 个人资料, as the signed-in reader's own home page's 编辑资料 opens it. */
    private fun ownProfile(): FragmentActivity {
        signInAsReader()
        val home = openLink("ark://p/people/1001")
        val edit = { home.findViewById<View>(R.id.info_view).findViewById<View>(R.id.btn_edit) }
        assertTrue(idleUntil { edit().isShown })
        assertTrue(tap(edit()))
        return nextPage()
    }

    @Test
    fun theOwnProfilesRowsStandApartAndEditAvatarNicknameAndAgreementOpenTheirMenuEditorAndPage() {
        val page = ownProfile()
        assertTrue(idleUntil { findText(page, "Reader")?.isShown == true })
        val rows = listOf(R.id.user_avatar, R.id.user_name, R.id.btn_edit_avatar, R.id.btn_edit_nickname, R.id.text_agreement, R.id.btn_logout).map { at(page.findViewById(it)) }
        assertTrue(rows.toString(), rows.all { a -> !a.isEmpty && rows.none { b -> a !== b && Rect.intersects(a, b) } })
        assertTrue(tap(findText(page, "修改头像")!!))
        val menu = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow }
        assertTrue(idleUntil { menu().isShowing && findText(menu().contentView, "从相册选择") != null && findText(menu().contentView, "拍照") != null })
        menu().dismiss()
        assertTrue(tap(findText(page, "修改昵称")!!))
        assertTrue(nextPage().supportFragmentManager.fragments.any { it is UserNewProfileEditFragment })
        // 用户协议 opens the agreement's web page, which the site (the stand-in) serves
        assertTrue(tap(findText(page, "用户协议")!!))
        val agreement = nextPage()
        // one toolbar shows, the page's own as its action bar, titled as the row that opened it
        val bars = views(agreement.window.decorView).filterIsInstance<Toolbar>().filter { it.isShown }
        assertTrue(bars.map { it.title }.toString(), bars.size == 1 && bars[0].title == "用户协议")
        val url = Uri.parse(shadowOf(views(agreement.window.decorView).filterIsInstance<WebView>().single()).lastLoadedUrl)
        assertTrue(agreement.supportFragmentManager.fragments.any { it is AgreementFragment })
        val served = URL(testServer.host + url.path + "?" + url.query).openConnection() as HttpURLConnection
        assertTrue(served.responseCode == 200 && served.contentType.startsWith("text/html") && "<title>用户协议</title>" in served.inputStream.reader().readText())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPicturePickedOnTheProfileBecomesTheUsersAvatarThatTheSiteServes() {
        val page = ownProfile()
        assertTrue(idleUntil { findText(page, "修改头像")?.isShown == true })
        assertTrue(tap(findText(page, "修改头像")!!))
        val menu = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow }
        assertTrue(idleUntil { menu().isShowing })
        assertTrue(tap(findText(menu().contentView, "从相册选择")!!))
        // the gallery answers a picked picture: 48 px of red
        val picked = File.createTempFile("picked", ".png").apply { BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB).also { img ->
            img.createGraphics().apply { color = java.awt.Color.RED; fillRect(0, 0, 48, 48) }; ImageIO.write(img, "png", this) } }
        var pick: ShadowActivity.IntentForResult? = null
        assertTrue(idleUntil { pick = pick ?: generateSequence { shadowOf(page).nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_PICK }; pick != null })
        assertTrue(pick!!.intent.type == "image/*")
        shadowOf(page).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // the stand-in keeps it as the user's avatar, the app's user names it, and the URL answers the picture
        assertTrue(idleUntil { userRepo.userInfo.avatar?.startsWith(testServer.host + "/pictures/") == true })
        assertTrue(ArkAccountManager.userInfo?.avatar == userRepo.userInfo.avatar)
        val served = ImageIO.read(URL(userRepo.userInfo.avatar))
        assertTrue(served.width == 48 && served.getRGB(24, 24) == java.awt.Color.RED.rgb)
        // the page shows it, fetched from there
        val avatar = page.findViewById<View>(R.id.user_avatar)
        assertTrue(idleUntil { drawn(avatar).getPixel(avatar.width / 2, avatar.height / 2) == Color.RED })
    }
}
