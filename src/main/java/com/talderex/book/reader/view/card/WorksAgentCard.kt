/*
 * Builds a card that presents a works agent: a row with an avatar and a name, an optional
 * works-count line, a collapsible description with a toggle handle, and a secondary button. The
 * whole view tree is built once in init. agentId(id) stores the id and calls loadData, which
 * fetches the agent through WorksAgentManager and then shows, hides or fills each view depending
 * on whether the agent is a publisher, an agency, or neither. The flags showTitle, showWorksNum
 * and showBtn are read only inside loadData's success callback, so they must be set before that
 * callback runs to have any effect.
 */
package com.talderex.book.reader.view.card

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.constant.textSizeNormal
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.entity.WorksAgent
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.load
import com.talderex.book.reader.extension.secondaryButton
import com.talderex.book.reader.extension.secondaryText
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs.iconStr
import com.talderex.book.reader.libs.intSize
import com.talderex.book.reader.manager.WorksAgentManager
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.AdvancedAvatarView
import com.talderex.book.reader.view.ParagraphView
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class WorksAgentCard(context: Context) : Card<WorksAgentCard>(context) {

    /**
     * Stays null until agentId(id) is called; loadData passes it unchanged to
     * WorksAgentManager.get.
     */
    var agentId: Int? = null
    var showTitle = false
    /**
     * Only read for publishers; for an individual author the count line is shown whether this is
     * set or not.
     */
    var showWorksNum = false
    val collapsedLineCount = 4
    /**
     * Defaults to true, but it is only checked for publishers, so other agents never get the
     * button.
     */
    var showBtn = true

    /**
     * Root vertical layout that is added to contentBase and holds every other view of the card.
     */
    lateinit var container: LinearLayout
    lateinit var agentAvatar: AdvancedAvatarView
    lateinit var agentName: TextView
    lateinit var worksNum: TextView
    lateinit var descriptionContent: ParagraphView
    lateinit var expandHandle: ImageView
    lateinit var moreBtn: Button

    init {
        container = contentBase.verticalLayout {
            lparams(wrapContent, wrapContent) {
                width = matchParent
                height = wrapContent
            }

            linearLayout {
                lparams(wrapContent, wrapContent) {
                    width = matchParent
                    height = wrapContent
                }

                // The avatar is a square sized by user_avatar_medium, and its right margin
                // separates it from the text column.
                agentAvatar = viewFactory(
                        factory = { AdvancedAvatarView(context) },
                        init = {
                            lparams(wrapContent, wrapContent) {
                                width = intSize(R.dimen.user_avatar_medium)
                                height = intSize(R.dimen.user_avatar_medium)
                                rightMargin = horizontalPaddingNormal
                            }
                        }
                )

                verticalLayout {
                    lparams(wrapContent, wrapContent) {
                        width = matchParent
                        height = matchParent
                    }
                    // Centers the name and count lines vertically against the avatar, because this
                    // column matches the row's height.
                    gravity = centerVertical

                    agentName = text {
                        lparams(wrapContent, wrapContent) {
                            width = matchParent
                            height = wrapContent
                        }
                        setFontSize(textSizeNormal)
                        typeface = Font.Typeface_SANS_SERIF_BOLD
                    }

                    // Starts out gone and is only revealed in loadData, for a publisher with
                    // showWorksNum set or for an agent that is neither a publisher nor an agency.
                    worksNum = secondaryText {
                        lparams(wrapContent, wrapContent) {
                            width = matchParent
                            height = wrapContent
                        }
                        setTextColorArray(R.array.link_text_color)
                        gone()
                    }
                }
            }

            descriptionContent = viewFactory(
                    factory = { ParagraphView(context) },
                    init = WorksAgentCardClosure1x1x4(this, this@WorksAgentCard)
            )

            // A tap anywhere on this full-width strip toggles the description between its
            // collapsed and expanded state.
            expandHandle = imageView {
                verticalPadding = verticalPaddingNormal
                setOnClickListener(WorksAgentCardInlinedSamIAndroidViewViewOnClickListenerClosure0 { descriptionContent.toggleExpandedStatus() })
            }.lparams(wrapContent, wrapContent) {
                width = matchParent
                height = wrapContent
                gravity = centerHorizontal
            }

            moreBtn = secondaryButton(init = WorksAgentCardClosure1x1x7(this))
        }
    }


    /**
     * Loading starts immediately here, so showTitle() should come earlier in a chain such as
     * card.showTitle().agentId(5).
     */
    fun agentId(id: Int): WorksAgentCard {
        agentId = id
        loadData()
        return this
    }

    fun showTitle(): WorksAgentCard {
        showTitle = true
        return this
    }

    /**
     * The first lambda fetches the agent, the second hides the whole card, and the third fills the
     * views from the fetched WorksAgent.
     */
    fun loadData() {
        load(
                { WorksAgentManager.getInstance().get(agentId) },
                { hide() },
                { agent: WorksAgent ->
                    if (showTitle) {
                        title(agent.title)
                    } else {
                        noTitle()
                    }
                    agentName.text = agent.name
                    // Three cases: a publisher gets an avatar, plus the button and count if
                    // enabled; an agency loses its avatar and bold name; anyone else gets an
                    // avatar with the agent logo and a clickable author count.
                    if (agent.isPublisher) {
                        agentAvatar.displayAvatar(agent.avatar)
                        if (showBtn) {
                            moreBtn.apply {
                                visible()
                                // The button label is the v_toc icon followed by the publisher
                                // works-count string, for example built from worksCount = 12.
                                text = iconStr(R.drawable.v_toc, Res.getString(R.string.agent_publish_info, agent.worksCount))
                                setOnClickListener(WorksAgentCardLoadDataInlinedSamIAndroidViewViewOnClickListenerClosure3x0(WorksAgentCardLoadDataClosure3x1x1x1(this@WorksAgentCard)))
                            }
                        }
                        if (showWorksNum) {
                            worksNum.apply {
                                visible()
                                text = Res.getString(R.string.agent_publish_info, agent.worksCount)
                            }
                        }
                    } else {
                        if (agent.isAgency) {
                            agentAvatar.gone()
                            // The name was made bold in init, so agencies switch back to the
                            // regular sans-serif face.
                            agentName.typeface = Font.Typeface_SANS_SERIF
                        } else {
                            agentAvatar.displayAvatar(agent.avatar)
                                    .showAgentLogoIf(true)

                            worksNum.apply {
                                visible()
                                // Uses the author_publish_info wording, not the publisher one, and
                                // does not depend on showWorksNum.
                                text = Res.getString(R.string.author_publish_info, agent.worksCount)
                                setOnClickListener(WorksAgentCardLoadDataInlinedSamIAndroidViewViewOnClickListenerClosure3x0(WorksAgentCardLoadDataClosure3x1x3x1(this@WorksAgentCard)))
                            }
                        }
                    }

                    // The description is hidden only for non-publisher agencies; an agent that is
                    // both a publisher and an agency still shows it.
                    if (!agent.isPublisher && agent.isAgency) {
                        descriptionContent.gone()
                    } else {
                        descriptionContent.visible()
                        // Removing carriage returns turns Windows-style "\r\n" line breaks into
                        // plain "\n" before the text reaches ParagraphView.
                        val descriptionParagraphList = agent.description.replace("\r", "")
                        descriptionContent.setParagraphText(descriptionParagraphList)
                        descriptionContent.setOnExpandStatusChangedListener(WorksAgentCardLoadDataClosure3x1x4x1(this@WorksAgentCard))
                    }
                }
        )
    }
}
