/*
 * Backs a two-option vote panel through data binding, with options indexed 0 and 1. Whether each
 * option is enabled is derived from the remaining allowance and the total tickets, and that state
 * is then turned into per-option colours and backgrounds. Switch and click handlers write the
 * bindable flags that the colour getters read.
 */
package com.talderex.book.reader.entity.store.vote

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res

class VoteTicketEntity : BaseObservable() {

    var confirmListener: View.OnClickListener? = null

    @get:Bindable
    var chooseWhich = 0
        set(value) {
            field = value
            // The callback runs with the new value before the change notification is raised.
            onVoteSelectCallback.invoke(value)
            notifyPropertyChanged(16)
        }

    @get:Bindable
    var howManyLeft2CurrentWorks = 0
        set(value) {
            // Updates list entries in place and raises no notification itself. For example, 1 left
            // with 3 total gives [true, false], and 2 left with 1 total also gives [true, false].
            votesClickableArray[0] = value >= 1
            votesClickableArray[1] = value >= 2 && totalTickets >= 2
            field = value
        }

    @get:Bindable
    var totalTickets = 0
        set(value) {
            field = value
            // Ticket 1 also needs at least 2 tickets in total. The howManyLeft2CurrentWorks setter
            // applies the same check, so the order of assignment does not matter.
            votesClickableArray[1] = value >= 2 && howManyLeft2CurrentWorks >= 2
        }

    var onVoteSelectCallback: (Int) -> Unit = {}

    /**
     * Starts as [true, true], so both options count as clickable until either setter runs.
     */
    @get:Bindable
    var votesClickableArray: MutableList<Boolean> = mutableListOf(true, true)

    @get:Bindable
    var checkedDoubanBroadcast = true
        set(value) {
            field = value
            notifyPropertyChanged(15)
        }

    @get:Bindable
    var checkedAddToShelf = true
        set(value) {
            field = value
            notifyPropertyChanged(14)
        }

    var isInLibrary = false

    var isInReaderActivity = true

    var linkToGetTickets: String = ""

    /**
     * Ids other than the two option views are ignored; only the first option also marks the
     * clicked view as selected.
     */
    fun onVoteTicketClicked(view: View) {
        when (view.id) {
            R.id.tv_vote_one -> {
                chooseWhich = 0
                view.isSelected = true
            }
            R.id.tv_vote_two -> {
                chooseWhich = 1
            }
        }
    }

    fun onBroadCastSwitchChanged(view: View, checked: Boolean) {
        checkedDoubanBroadcast = checked
    }

    fun onAddToShelfSwitchChanged(view: View, checked: Boolean) {
        checkedAddToShelf = checked
    }

    // text color for single tickets
    // whether the ticket is clickable
    @get:Bindable
    var voteTicketTextColor: List<Int> = mutableListOf(0, 0)
        get() {
            // The backing field is never read; the list is rebuilt from votesClickableArray on
            // every access, with one colour per entry.
            val resList = mutableListOf<Int>()
            votesClickableArray.forEachIndexed { index, element ->
                if (element) {
                    resList.add(getColorRes(R.array.reader_vote_ticket_text_clickable))
                } else {
                    resList.add(getColorRes(R.array.reader_vote_ticket_text_unclickable))
                }
            }
            return resList
        }

    // background for single tickets
    // whether the ticket is clickable
    // and whether this ticket is chosen
    @get:Bindable("chooseWhich", "votesClickableArray")
    var voteTicketChosenOrNotBackground: List<Drawable>? = null
        get() {
            // For each index the background is unclickable if the option is disabled, otherwise
            // chosen when the index equals chooseWhich. For example, chooseWhich 1 with [true,
            // false] gives clickable then unclickable, so a disabled option never shows as chosen.
            val resList = mutableListOf<Drawable>()
            (0..1).forEach {
                if (votesClickableArray[it]) {
                    resList.add(
                        if (it == chooseWhich) {
                            getDrawableRes(R.array.reader_vote_ticket_bg_chosen)
                        } else {
                            getDrawableRes(R.array.reader_vote_ticket_bg_clickable)
                        }
                    )
                } else {
                    resList.add(getDrawableRes(R.array.reader_vote_ticket_bg_unclickable))
                }
            }
            return resList
        }

    /**
     * Every colour property resolves through here, so changing isInReaderActivity switches all of
     * them at once, but it raises no notification.
     */
    fun getColorRes(colorRes: Int) : Int {
        return if (isInReaderActivity) {
            Res.getReaderColor(colorRes)
        } else {
            Res.getColor(colorRes)
        }
    }

    private fun getDrawableRes(resId: Int): Drawable {
        return if (isInReaderActivity) {
            // The !! throws NullPointerException if Res yields no drawable for the id.
            Res.getReaderDrawable(resId)!!
        } else {
            Res.getDrawable(resId)!!
        }
    }

    /*read color from XML*/
    // background color
    @get:Bindable
    var voteBackgroundColor = 0
        get() = getColorRes(R.array.reader_vote_bg)

    // title text color
    @get:Bindable
    val voteNormalTextColor get() = getColorRes(R.array.reader_vote_title_text)

    // panel bg
    @get:Bindable
    var votePanelBgColor = 0
        get() = getColorRes(R.array.reader_vote_panel_bg)

    /**
     * Recomputed when checkedDoubanBroadcast changes; as with the other colour properties, the
     * stored 0 is never read and each read resolves the colour again.
     */
    @get:Bindable("checkedDoubanBroadcast")
    var voteBottomBroadcastTextColor = 0
        get() {
            return if (checkedDoubanBroadcast) {
                getColorRes(R.array.reader_vote_ticket_text_clickable)
            } else {
                getColorRes(R.array.reader_vote_ticket_text_unclickable)
            }
        }

    @get:Bindable("checkedAddToShelf")
    var voteAddToShelfTextColor = 0
        get() {
            // Shows the unclickable colour whenever isInLibrary is set, whatever the switch says;
            // isInLibrary is not a declared dependency, so changing it alone does not refresh the
            // binding.
            return if (checkedAddToShelf && !isInLibrary) {
                getColorRes(R.array.reader_vote_ticket_text_clickable)
            } else {
                getColorRes(R.array.reader_vote_ticket_text_unclickable)
            }
        }


    // vote title hint color
    @get:Bindable
    var voteTitleHintColor = 0
        get() = getColorRes(R.array.reader_vote_title_hint)

    // bottom bg
    @get:Bindable
    var voteBottomBroadcastBgColor = 0
        get() = getColorRes(R.array.reader_vote_bottom_bg)

}
