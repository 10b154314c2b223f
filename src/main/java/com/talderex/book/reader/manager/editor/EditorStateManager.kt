/*
 * Keeps one process-wide table of toolbar item view models, keyed by the editor command constants,
 * and rewrites their display status from each EditorState snapshot the editor reports. init fills
 * the table with a fresh EditorItemViewModel per key. getItem hands a model out and stamps it with
 * the key it was looked up by. updateState walks the known keys and sets each model's state, and
 * for the header and alignment menus also its icon. clear empties the table. Call order matters:
 * getItem and updateState only touch entries that already exist, so both do nothing useful before
 * init or after clear. The map is not synchronized, so callers must stay on one thread.
 */
package com.talderex.book.reader.manager.editor

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.agentcenter.EditorState
import com.talderex.book.reader.fragment.agentcenter.Editor
import com.talderex.book.reader.viewmodel.editor.EditorItemViewModel

object EditorStateManager {
    /**
     * Command key to view model. Only init adds entries. getItem and updateState never create one
     * for a missing key, so the key set is exactly what init last put in.
     */
    private val modelMap = mutableMapOf<String, EditorItemViewModel>()

    /**
     * Returns null for a key init did not register, and for every key before init or after clear.
     * Repeated calls return the same instance until init or clear replaces the table, so callers
     * share one model per key.
     */
    fun getItem(key: String): EditorItemViewModel? {
        return modelMap[key]?.also {
            // Models are built in init without a key, so the key is written here on each lookup; a
            // model never fetched through getItem keeps whatever key its constructor gave it.
            it.key = key
        }
    }

    /**
     * Each call puts a new instance under every key, replacing any earlier one. Models handed out
     * by getItem before a second init are no longer reached by updateState and stop changing. If
     * two constants held the same string, the later put would leave one entry for both.
     */
    fun init() {
        modelMap[Editor.WebApi.Const.Style.STYLE_BOLD] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.Style.STYLE_ITALIC] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.Misc.FOOTNOTE] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.Misc.IMAGE] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.Misc.PAGEBREAK] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.Misc.CLEAR] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.RestBlockTypes.ORDERED_LIST_ITEM] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.RestBlockTypes.UNORDERED_LIST_ITEM] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.RestBlockTypes.BLOCK_QOUTE] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.Misc.LINK] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.Misc.SOFT_RETURN] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.Style.STYLE_STRIKETHROUGH] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.Style.STYLE_CODE] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.Misc.CODE_BLOCK] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.History.UNDO] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.History.REDO] = EditorItemViewModel()
        // BACK is registered but updateState never sets it, so its state stays at the model's
        // default.
        modelMap[Editor.WebApi.Const.Misc.BACK] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.HeadlineOptions.HEADER] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.HeadlineOptions.HEADER_ONE] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.HeadlineOptions.HEADER_TWO] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.HeadlineOptions.HEADER_THREE] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.HeadlineOptions.HEADER_FOUR] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.HeadlineOptions.HEADER_FIVE] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.HeadlineOptions.HEADER_SIX] = EditorItemViewModel()
        // HEADER_NONE is also never touched by updateState; it only appears there as a block type
        // that falls through to the generic header icon.
        modelMap[Editor.WebApi.Const.HeadlineOptions.HEADER_NONE] = EditorItemViewModel()
        // The lowercase alignment key is a separate entry from LEFT, CENTER and RIGHT; updateState
        // gives it the icon of the current alignment.
        modelMap[Editor.WebApi.Const.AlignmentType.alignment] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.AlignmentType.LEFT] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.AlignmentType.CENTER] = EditorItemViewModel()
        modelMap[Editor.WebApi.Const.AlignmentType.RIGHT] = EditorItemViewModel()
    }

    /**
     * Most entries follow one rule: INVALID when the title field has focus or the entry's own key
     * is in disabled_buttons, otherwise SELECTED when the current style or block matches, else
     * NORMAL. For example, with title_focused false, disabled_buttons empty and only
     * inline_styles.BOLD true, bold becomes SELECTED and italic NORMAL. Missing entries are
     * skipped by the safe call, so a partly filled table only updates what exists.
     */
    fun updateState(state: EditorState) {
        modelMap[Editor.WebApi.Const.Style.STYLE_BOLD]?.apply {
            // Inside apply the bare name state resolves to the EditorState parameter, which
            // shadows the model's property, so this.state is needed to write the model's field.
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.Style.STYLE_BOLD)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                if (state.inline_styles.BOLD)
                    EditorItemViewModel.Item.STATUS_SELECTED
                else
                    EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        modelMap[Editor.WebApi.Const.Style.STYLE_ITALIC]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.Style.STYLE_ITALIC)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                if (state.inline_styles.ITALIC)
                    EditorItemViewModel.Item.STATUS_SELECTED
                else
                    EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        // Footnote, page break, link and code block have no selected form: they are only ever
        // INVALID or NORMAL.
        modelMap[Editor.WebApi.Const.Misc.FOOTNOTE]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.Misc.FOOTNOTE)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        modelMap[Editor.WebApi.Const.Misc.IMAGE]?.apply {
            // IMAGE does not check its own key; it turns INVALID when disabled_buttons contains
            // AUTOMIC, the same condition SOFT_RETURN uses below.
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.Misc.AUTOMIC)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        modelMap[Editor.WebApi.Const.Misc.PAGEBREAK]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.Misc.PAGEBREAK)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        modelMap[Editor.WebApi.Const.Misc.CLEAR]?.apply {
            // CLEAR ignores disabled_buttons and relies on the separate remove_format_disabled
            // flag.
            this.state = if (state.title_focused || state.remove_format_disabled) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        // List and quote entries are SELECTED only when block_type equals their key exactly, so at
        // most one of the three is selected for a given block_type.
        modelMap[Editor.WebApi.Const.RestBlockTypes.ORDERED_LIST_ITEM]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.RestBlockTypes.ORDERED_LIST_ITEM)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                if (state.block_type == Editor.WebApi.Const.RestBlockTypes.ORDERED_LIST_ITEM)
                    EditorItemViewModel.Item.STATUS_SELECTED
                else
                    EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        modelMap[Editor.WebApi.Const.RestBlockTypes.UNORDERED_LIST_ITEM]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.RestBlockTypes.UNORDERED_LIST_ITEM)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                if (state.block_type == Editor.WebApi.Const.RestBlockTypes.UNORDERED_LIST_ITEM)
                    EditorItemViewModel.Item.STATUS_SELECTED
                else
                    EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        modelMap[Editor.WebApi.Const.RestBlockTypes.BLOCK_QOUTE]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.RestBlockTypes.BLOCK_QOUTE)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                if (state.block_type == Editor.WebApi.Const.RestBlockTypes.BLOCK_QOUTE)
                    EditorItemViewModel.Item.STATUS_SELECTED
                else
                    EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        modelMap[Editor.WebApi.Const.Misc.LINK]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.Misc.LINK)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        modelMap[Editor.WebApi.Const.Misc.SOFT_RETURN]?.apply {
            // Shares the AUTOMIC check with IMAGE, so those two entries always enable and disable
            // together.
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.Misc.AUTOMIC)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        modelMap[Editor.WebApi.Const.Style.STYLE_STRIKETHROUGH]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.Style.STYLE_STRIKETHROUGH)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                if (state.inline_styles.STRIKETHROUGH)
                    EditorItemViewModel.Item.STATUS_SELECTED
                else
                    EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        modelMap[Editor.WebApi.Const.Style.STYLE_CODE]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.Style.STYLE_CODE)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                if (state.inline_styles.CODE)
                    EditorItemViewModel.Item.STATUS_SELECTED
                else
                    EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        modelMap[Editor.WebApi.Const.Misc.CODE_BLOCK]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.Misc.CODE_BLOCK)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        // Undo and redo ignore title_focused and disabled_buttons, so they stay usable while the
        // title has focus; each depends only on its own flag.
        modelMap[Editor.WebApi.Const.History.UNDO]?.apply {
            this.state = if (state.undo_disabled)
                EditorItemViewModel.Item.STATUS_INVALID
            else
                EditorItemViewModel.Item.STATUS_NORMAL
        }
        modelMap[Editor.WebApi.Const.History.REDO]?.apply {
            this.state = if (state.redo_disabled)
                EditorItemViewModel.Item.STATUS_INVALID
            else
                EditorItemViewModel.Item.STATUS_NORMAL
        }
        // The header menu icon follows block_type, and it is set only when the model's item is
        // non-null. Any block type that is not one of the six levels, HEADER_NONE included, gets
        // the generic headline icon. For example, block_type equal to HEADER_TWO selects
        // ic_icon_headline2.
        modelMap[Editor.WebApi.Const.HeadlineOptions.HEADER]?.apply {
            item?.icon = if (state.block_type == Editor.WebApi.Const.HeadlineOptions.HEADER_ONE) {
                R.drawable.icon_editor_header1
            } else if (state.block_type == Editor.WebApi.Const.HeadlineOptions.HEADER_TWO) {
                R.drawable.ic_icon_headline2
            } else if (state.block_type == Editor.WebApi.Const.HeadlineOptions.HEADER_THREE) {
                R.drawable.ic_icon_headline3
            } else if (state.block_type == Editor.WebApi.Const.HeadlineOptions.HEADER_FOUR) {
                R.drawable.ic_icon_headline4
            } else if (state.block_type == Editor.WebApi.Const.HeadlineOptions.HEADER_FIVE) {
                R.drawable.ic_icon_headline5
            } else if (state.block_type == Editor.WebApi.Const.HeadlineOptions.HEADER_SIX) {
                R.drawable.ic_icon_headline6
            } else {
                R.drawable.ic_icon_headline
            }
        }
        // Unlike the level entries below, this is a substring test on HEADER_PREFIX, so any
        // block_type containing the prefix marks the header menu SELECTED even when the value
        // matches none of the six levels.
        modelMap[Editor.WebApi.Const.HeadlineOptions.HEADER]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.HeadlineOptions.HEADER)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                if (state.block_type.contains(Editor.WebApi.Const.HeadlineOptions.HEADER_PREFIX))
                    EditorItemViewModel.Item.STATUS_SELECTED
                else
                    EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        // Each level is SELECTED only on an exact block_type match. With block_type HEADER_TWO,
        // HEADER_TWO is SELECTED and the other five levels are NORMAL, unless the title has focus
        // or they are listed as disabled.
        modelMap[Editor.WebApi.Const.HeadlineOptions.HEADER_ONE]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.HeadlineOptions.HEADER_ONE)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                if (state.block_type == Editor.WebApi.Const.HeadlineOptions.HEADER_ONE)
                    EditorItemViewModel.Item.STATUS_SELECTED
                else
                    EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        modelMap[Editor.WebApi.Const.HeadlineOptions.HEADER_TWO]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.HeadlineOptions.HEADER_TWO)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                if (state.block_type == Editor.WebApi.Const.HeadlineOptions.HEADER_TWO)
                    EditorItemViewModel.Item.STATUS_SELECTED
                else
                    EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        modelMap[Editor.WebApi.Const.HeadlineOptions.HEADER_THREE]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.HeadlineOptions.HEADER_THREE)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                if (state.block_type == Editor.WebApi.Const.HeadlineOptions.HEADER_THREE)
                    EditorItemViewModel.Item.STATUS_SELECTED
                else
                    EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        modelMap[Editor.WebApi.Const.HeadlineOptions.HEADER_FOUR]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.HeadlineOptions.HEADER_FOUR)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                if (state.block_type == Editor.WebApi.Const.HeadlineOptions.HEADER_FOUR)
                    EditorItemViewModel.Item.STATUS_SELECTED
                else
                    EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        modelMap[Editor.WebApi.Const.HeadlineOptions.HEADER_FIVE]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.HeadlineOptions.HEADER_FIVE)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                if (state.block_type == Editor.WebApi.Const.HeadlineOptions.HEADER_FIVE)
                    EditorItemViewModel.Item.STATUS_SELECTED
                else
                    EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        modelMap[Editor.WebApi.Const.HeadlineOptions.HEADER_SIX]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.HeadlineOptions.HEADER_SIX)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                if (state.block_type == Editor.WebApi.Const.HeadlineOptions.HEADER_SIX)
                    EditorItemViewModel.Item.STATUS_SELECTED
                else
                    EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        // CENTER and RIGHT get their own icons. Every other alignment value, empty or unknown
        // included, shows the left icon.
        modelMap[Editor.WebApi.Const.AlignmentType.alignment]?.apply {
            item?.icon = if (state.alignment == Editor.WebApi.Const.AlignmentType.CENTER) {
                R.drawable.ic_icon_align_center
            } else if (state.alignment == Editor.WebApi.Const.AlignmentType.RIGHT) {
                R.drawable.ic_icon_align_right
            } else {
                R.drawable.ic_icon_align_left
            }
        }
        // The alignment menu entry is never NORMAL: it is SELECTED whenever it is not INVALID,
        // whatever the current alignment is.
        modelMap[Editor.WebApi.Const.AlignmentType.alignment]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.AlignmentType.alignment)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                EditorItemViewModel.Item.STATUS_SELECTED
            }
        }
        // When alignment matches none of LEFT, CENTER or RIGHT, all three stay NORMAL, while the
        // menu icon set above still shows left.
        modelMap[Editor.WebApi.Const.AlignmentType.LEFT]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.AlignmentType.LEFT)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                if (state.alignment == Editor.WebApi.Const.AlignmentType.LEFT)
                    EditorItemViewModel.Item.STATUS_SELECTED
                else
                    EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        modelMap[Editor.WebApi.Const.AlignmentType.CENTER]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.AlignmentType.CENTER)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                if (state.alignment == Editor.WebApi.Const.AlignmentType.CENTER)
                    EditorItemViewModel.Item.STATUS_SELECTED
                else
                    EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
        modelMap[Editor.WebApi.Const.AlignmentType.RIGHT]?.apply {
            this.state = if (state.title_focused || state.disabled_buttons.contains(Editor.WebApi.Const.AlignmentType.RIGHT)) {
                EditorItemViewModel.Item.STATUS_INVALID
            } else {
                if (state.alignment == Editor.WebApi.Const.AlignmentType.RIGHT)
                    EditorItemViewModel.Item.STATUS_SELECTED
                else
                    EditorItemViewModel.Item.STATUS_NORMAL
            }
        }
    }

    /**
     * Drops every model. Afterwards getItem returns null and updateState changes nothing until
     * init runs again. Models already handed out keep their last state, because nothing here
     * updates them anymore.
     */
    fun clear() {
        modelMap.clear()
    }
}
