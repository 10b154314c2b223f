/*
 * Builds one list row that shows a reading note under its author: a note view, an avatar and an
 * author name stacked inside a frame. Each constructor builds the same child tree and fills the
 * three lateinit view fields. bindData then hands an Annotation to the note view and chooses which
 * UserInfo feeds the avatar and the name. The avatar and the name are placed with fixed margins
 * measured from topItemMargin, so they sit over the top edge of the note.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.ViewBinder
import com.talderex.book.reader.constant.horizontalPaddingMedium
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.constant.textSizeNormal
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.constant.verticalPaddingTiny
import com.talderex.book.reader.constant._top
import com.talderex.book.reader.entity.Annotation
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.extension.horizontalDividerInReader
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.view.ParagraphView
import com.talderex.book.reader.view.UserAvatarView
import com.talderex.book.reader.view.reader.ReaderNoteItemView

import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.include
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * As a ViewBinder of Annotation, its data arrives only through bindData, which relies on the views
 * that every constructor creates.
 */
class NoteDetailItemView : LinearLayout, ViewBinder<Annotation> {

    /**
     * Set once while the constructor builds the layout; because they are lateinit, reading them
     * before that throws.
     */
    lateinit var noteItem: ReaderNoteItemView
    lateinit var avatar: UserAvatarView
    lateinit var userName: ParagraphView

    /**
     * These initializers run after the super call and before any secondary constructor body, so
     * the margins are ready when the layout is built. With 60, 40 and 10 dp, avatarTopMargin is 60
     * + 10 - 40 = 30 dp, so the avatar spans 30 to 70 dp and its lower 10 dp cover the note, which
     * starts at 60 dp.
     */
    val topItemMargin = context.dip(60)
    val avatarRadius = context.dip(40)
    val avatarOverlap = context.dip(10)
    // The avatar reaches avatarOverlap into the top of the note item
    val avatarTopMargin = topItemMargin + avatarOverlap - avatarRadius

    /**
     * The other two constructors repeat this tree unchanged, so a layout change has to be made in
     * all three.
     */
    constructor(context: Context) : super(context) {
        verticalLayout {
            layoutParams = LayoutParams(matchParent, wrapContent).apply {
                bottomMargin = verticalPaddingMedium
            }

            // Children of a FrameLayout overlap and are drawn in the order they are added, so the
            // avatar and name, added after the note and its divider, appear on top of them.
            frameLayout {
                layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
                gravity = _top

                // Pushed down by topItemMargin to leave a band above it for the author header.
                noteItem = viewFactory({ ReaderNoteItemView(it) }) {
                    lparams(matchParent, wrapContent) {
                        topMargin = topItemMargin
                    }
                }
                // Given the same top margin as the note, so this line runs along the note's top
                // edge, partly under the avatar.
                horizontalDividerInReader {
                    lparams(matchParent, wrapContent) {
                        topMargin = topItemMargin
                    }
                }
                avatar = viewFactory({ UserAvatarView(it) }) {
                    lparams(avatarRadius, avatarRadius) {
                        leftMargin = horizontalPaddingNormal
                        // 30 dp with the values above, so the avatar crosses the note's top edge.
                        topMargin = avatarTopMargin
                    }
                }

                userName = include<ParagraphView>(R.layout.view_note_author) {
                    lparams {
                        // Starts the name past the avatar: left padding, plus the 40 dp avatar
                        // width, plus medium padding, pulled back by 8 dp.
                        leftMargin = horizontalPaddingNormal + avatarRadius + horizontalPaddingMedium - dip(8)
                        // Ends 16 dp plus the tiny padding above the note's top edge, which keeps
                        // the name in the header band beside the avatar.
                        topMargin = topItemMargin - dip(16) - verticalPaddingTiny
                    }
                    setFontSize(textSizeNormal)
                }

                // Has no margin, so this divider lies at the very top of the frame.
                horizontalDividerInReader {
                    lparams(matchParent, wrapContent)
                }
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        verticalLayout {
            layoutParams = LayoutParams(matchParent, wrapContent).apply {
                bottomMargin = verticalPaddingMedium
            }

            frameLayout {
                layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
                gravity = _top

                noteItem = viewFactory({ ReaderNoteItemView(it) }) {
                    lparams(matchParent, wrapContent) {
                        topMargin = topItemMargin
                    }
                }
                horizontalDividerInReader {
                    lparams(matchParent, wrapContent) {
                        topMargin = topItemMargin
                    }
                }
                avatar = viewFactory({ UserAvatarView(it) }) {
                    lparams(avatarRadius, avatarRadius) {
                        leftMargin = horizontalPaddingNormal
                        topMargin = avatarTopMargin
                    }
                }

                userName = include<ParagraphView>(R.layout.view_note_author) {
                    lparams {
                        leftMargin = horizontalPaddingNormal + avatarRadius + horizontalPaddingMedium - dip(8)
                        topMargin = topItemMargin - dip(16) - verticalPaddingTiny
                    }
                    setFontSize(textSizeNormal)
                }

                horizontalDividerInReader {
                    lparams(matchParent, wrapContent)
                }
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        verticalLayout {
            layoutParams = LayoutParams(matchParent, wrapContent).apply {
                bottomMargin = verticalPaddingMedium
            }

            frameLayout {
                layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
                gravity = _top

                noteItem = viewFactory({ ReaderNoteItemView(it) }) {
                    lparams(matchParent, wrapContent) {
                        topMargin = topItemMargin
                    }
                }
                horizontalDividerInReader {
                    lparams(matchParent, wrapContent) {
                        topMargin = topItemMargin
                    }
                }
                avatar = viewFactory({ UserAvatarView(it) }) {
                    lparams(avatarRadius, avatarRadius) {
                        leftMargin = horizontalPaddingNormal
                        topMargin = avatarTopMargin
                    }
                }

                userName = include<ParagraphView>(R.layout.view_note_author) {
                    lparams {
                        leftMargin = horizontalPaddingNormal + avatarRadius + horizontalPaddingMedium - dip(8)
                        topMargin = topItemMargin - dip(16) - verticalPaddingTiny
                    }
                    setFontSize(textSizeNormal)
                }

                horizontalDividerInReader {
                    lparams(matchParent, wrapContent)
                }
            }
        }
    }

    override fun bindData(data: Annotation) {
        noteItem.annotation = data
        // Applied after the annotation is assigned, and again on every bind.
        noteItem.container.topPadding = verticalPaddingNormal

        // May be null when the annotation belongs to another user and carries no UserInfo.
        val user = selectCorrectUserInfo(data)

        avatar.displayUserAvatar(user)
        // With a null user, null is passed as the paragraph text.
        userName.setParagraphText(user?.getDisplayName())
    }

    /**
     * For the signed-in user's own notes, the profile held by userRepo is used instead of the copy
     * carried in the annotation. For anyone else, data.userInfo is returned as is, even when it is
     * null.
     */
    private fun selectCorrectUserInfo(data: Annotation): UserInfo? {
        return if (userRepo.isMe(data.userId)) userRepo.getUserInfo() else data.userInfo
    }
}
