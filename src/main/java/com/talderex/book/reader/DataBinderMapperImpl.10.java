package com.talderex.book.reader;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps integer binding IDs to their string property keys.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 68 equals the number of entries put below (keys 0 to 67), so the array never
         * has to grow while the class initialises.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(68);

        static {
            // Keys run contiguously from 0 and go in ascending order, so each put appends at the
            // end instead of shifting stored entries. "_all" takes 0; the remaining names follow
            // alphabetically. Inserting a name in its alphabetical place moves every later key up
            // by one.
            sKeys.put(0, "_all");
            sKeys.put(1, "acknowledge");
            sKeys.put(2, "activity");
            sKeys.put(3, "agent");
            sKeys.put(4, "author");
            sKeys.put(5, "awardData");
            sKeys.put(6, "awardItem");
            sKeys.put(7, "biggieChartList");
            sKeys.put(8, "biggieRecList");
            sKeys.put(9, "biggieWorks");
            sKeys.put(10, "chapter");
            sKeys.put(11, "chartAuthor");
            sKeys.put(12, "chartList");
            sKeys.put(13, "chartTitle");
            sKeys.put(14, "clickHandler");
            sKeys.put(15, "clickedHandler");
            sKeys.put(16, "comment");
            sKeys.put(17, "contributor");
            sKeys.put(18, "count");
            sKeys.put(19, "data");
            sKeys.put(20, "describeEntity");
            sKeys.put(21, "dividerEntity");
            sKeys.put(22, "entity");
            sKeys.put(23, "essay");
            sKeys.put(24, "essayHeader");
            sKeys.put(25, "filterViewModel");
            sKeys.put(26, "gift");
            sKeys.put(27, "hasFav");
            sKeys.put(28, "headerViewModel");
            sKeys.put(29, "hint");
            sKeys.put(30, "history");
            sKeys.put(31, "honor");
            sKeys.put(32, "iKnow");
            sKeys.put(33, "imgDrawable");
            sKeys.put(34, "info");
            sKeys.put(35, "isExpanded");
            sKeys.put(36, "item");
            sKeys.put(37, "linkString");
            sKeys.put(38, "linkToEntity");
            sKeys.put(39, "list");
            sKeys.put(40, "listener");
            sKeys.put(41, "meta");
            sKeys.put(42, "model");
            sKeys.put(43, "navGrid");
            sKeys.put(44, "note");
            sKeys.put(45, "onClick");
            sKeys.put(46, "ranking");
            sKeys.put(47, "readingTime");
            sKeys.put(48, "recTitle");
            sKeys.put(49, "recordingEntity");
            sKeys.put(50, "session");
            sKeys.put(51, "shadow");
            sKeys.put(52, "strContent");
            sKeys.put(53, "strTitle");
            sKeys.put(54, "target");
            sKeys.put(55, "text");
            sKeys.put(56, "ticketEntity");
            sKeys.put(57, "title");
            sKeys.put(58, "titleData");
            sKeys.put(59, "toGetTicketListener");
            sKeys.put(60, "toc");
            sKeys.put(61, "userInfo");
            sKeys.put(62, "viewModel");
            sKeys.put(63, "viewModelLikeBar");
            sKeys.put(64, "viewModelWorks");
            sKeys.put(65, "voteEntity");
            sKeys.put(66, "works");
            // The last key is 67, one below the capacity; adding an entry needs the capacity
            // raised to keep the array from growing.
            sKeys.put(67, "worksItem");
        }
    }

}
