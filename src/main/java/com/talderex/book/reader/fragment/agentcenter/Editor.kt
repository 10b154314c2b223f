/*
 * Declares two interfaces of editor operations, with the string values their commands use. AppApi
 * opens footnote and link editors, reports save success or errors, and receives editor state
 * either as a raw string or through a MutableLiveData of EditorState. WebApi covers formatting,
 * insertion, history, navigation and saving; most of its commands take plain strings. Its
 * companion Const groups those string values by kind (alignment, history, paragraph type,
 * headline, inline style, block type and miscellaneous entities), plus a Gson-mapped SaveOption.
 */
package com.talderex.book.reader.fragment.agentcenter

import androidx.lifecycle.MutableLiveData
import com.talderex.book.reader.entity.agentcenter.EditorState
import com.google.gson.annotations.SerializedName

interface Editor {
    interface AppApi {
        /**
         * Show footnote editor if [entityKey] exists,
         * or create a new one if not.
         * Leave arguments empty or null to create a new footnote.
         */
        fun showFootnoteEditor(entityKey: String? = null, content: String? = null);
        /**
         * Show link editor if [entityKey] exists,
         * or create a new one if not.
         * Leave arguments empty or null to create a new link record.
         */
        fun showLinkEditor(entityKey: String? = null, url: String? = null);
        fun showSavedToast();
        fun showSaveErrors(infoString: String);
        /**
         * State arrives here as one string, whereas registryStateObserver takes a MutableLiveData
         * that holds a typed EditorState.
         */
        fun syncState(stateString: String);
        fun registryStateObserver(viewModel: MutableLiveData<EditorState>);
    }
    interface WebApi {
        fun toggleInlineStyle(style: String);
        fun toggleLink();
        fun insertSoftNewLine();
        fun toggleBlockType(style: String);
        fun jumpToTarget(tocKey: String);
        fun switchParagraphTypesetting(style: String);
        /**
         * By default reviseNote is null and isRevise is false, so a call with no arguments asks
         * for a save without revision.
         */
        fun tryManualSaveAndShowToast(reviseNote: String? = null, isRevise: Boolean? = false);
        fun undo();
        fun redo();
        fun clearLocalArticle();
        fun updateLink(entityKey: String, url: String);
        fun updateFootnote(entityKey: String, note: String);
        fun removeLink();
        fun removeFormat();
        fun toggleAlignment(align: String);
        fun insertFootnote(note: String);
        fun insertLink(url: String);
        fun insertPagebreak();
        fun insertCodeBlock();
        fun selectImage();

        /**
         * The companion is named Const, so its groups are reached as WebApi.AlignmentType and so
         * on; each value is a plain val, not a const val.
         */
        companion object Const {
            /**
             * alignment holds the group name "alignments", while LEFT, CENTER and RIGHT are the
             * individual values.
             */
            object AlignmentType {
                val alignment = "alignments";
                val LEFT = "left";
                val CENTER = "center";
                val RIGHT = "right";
            }
            object History {
                val UNDO = "undo";
                val REDO = "redo";
            }

            object PARAGRAPH_TYPE {
                val PARAGRAPH_TYPE_TRADITIONAL = "traditional";
                val PARAGRAPH_TYPE_MODERN = "modern";
            }

            /**
             * Mirrors the two parameters of tryManualSaveAndShowToast, and Gson maps them to the
             * JSON keys reviseNote and isRevise, so both may be null.
             */
            data class SaveOption(@SerializedName("reviseNote") val reviseNote: String?,
                                   @SerializedName("isRevise") val isRevise: Boolean?);
            /**
             * Each header value is HEADER_PREFIX plus a suffix, e.g. "header-" + "two" gives
             * "header-two", and HEADER_NONE gives "header-none"; HEADER itself is the unprefixed
             * group name "headlines".
             */
            object HeadlineOptions {
                val HEADER_PREFIX = "header-";
                val HEADER = "headlines";
                val HEADER_ONE = "${HEADER_PREFIX}one";
                val HEADER_TWO = "$HEADER_PREFIX" + "two";
                val HEADER_THREE = "$HEADER_PREFIX" + "three";
                val HEADER_FOUR = "$HEADER_PREFIX" + "four";
                val HEADER_FIVE = "$HEADER_PREFIX" + "five";
                val HEADER_SIX = "$HEADER_PREFIX" + "six";
                val HEADER_NONE = "$HEADER_PREFIX" + "none";
            }

            /**
             * The entity names here are upper case and the commands lower case; IMAGE's value is
             * "FIGURE", so matches must use the constant rather than its name.
             */
            object Misc {
                val FOOTNOTE = "FOOTNOTE";
                val LINK = "LINK";
                val PAGEBREAK = "PAGEBREAK";
                val IMAGE = "FIGURE";

                val CLEAR = "clear";
                val SOFT_RETURN = "soft_return";
                val CODE_BLOCK = "code-block";
                val BACK = "back";
                val AUTOMIC = "atomic";
            }

            /**
             * Inline style values are upper case, unlike the lower-case, hyphenated block and
             * header values; matching is case-sensitive.
             */
            object Style {
                val STYLE_BOLD = "BOLD";
                val STYLE_STRIKETHROUGH = "STRIKETHROUGH";
                val STYLE_ITALIC = "ITALIC";
                val STYLE_CODE = "CODE";
            }

            object RestBlockTypes {
                val BLOCK_QOUTE = "blockquote";
                val ORDERED_LIST_ITEM = "ordered-list-item";
                val UNORDERED_LIST_ITEM = "unordered-list-item";

            }
        }
    }

}
