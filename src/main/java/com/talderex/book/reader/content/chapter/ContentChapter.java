/*
 * Backs a text chapter with two lazily filled caches over the works' data store: the package's
 * paragraph JSON by index, and the parsed paragraphs, with an id-to-index map filled as they are
 * parsed. paging() fills the page list either from pages stored under the metrics' string key or
 * by running the subclass's onPaging, which adds pages through appendPageInfo, and then stores the
 * result. Page lookups read that list under the list's own lock, while paragraph access
 * synchronizes on the chapter. releaseContents frees the paragraph caches but keeps the pages, so
 * page lookups still work and paragraphs are read again on demand.
 */
package com.talderex.book.reader.content.chapter;

import android.util.SparseArray;

import com.talderex.book.reader.content.PageMetrics;
import com.talderex.book.reader.content.page.PageInfo;
import com.talderex.book.reader.content.page.ParagraphIterator;
import com.talderex.book.reader.content.paragraph.Paragraph;
import com.talderex.book.reader.data.BookDataStoreManager;
import com.talderex.book.reader.data.DataStore;
import com.talderex.book.reader.exception.PagingException;
import com.talderex.book.reader.helper.Logger;
import com.talderex.book.reader.manager.cache.Identifiable;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A chapter made of one package's paragraphs, laid out into pages for its page metrics. The
 * paragraphs come from the book's data store; the pages are kept there too, so a book opened
 * again with the same metrics is not laid out again.
 */
public abstract class ContentChapter extends Chapter implements IBodyChapter {
    /**
     * Shared by every chapter of every works and keyed only by package id; wrapped as synchronized
     * so puts and gets from different threads do not interfere.
     */
    private static final Map<Integer, Identifiable> sMetaInfo = Collections.synchronizedMap(new HashMap<Integer, Identifiable>());

    protected final int mPackageId;
    public final String eTag;
    protected final PageMetrics pageMetrics;

    private final List<PageInfo> mPages = Collections.synchronizedList(new ArrayList<PageInfo>());
    private Map<Integer, String> mParaJsons;
    private final SparseArray<Paragraph> mParagraphs = new SparseArray<>();
    private final Map<Long, Integer> mParaIdToIndex = new HashMap<>();

    protected ContentChapter(int worksId, int packageId, String eTag, PageMetrics pageMetrics) {
        super(worksId);
        mPackageId = packageId;
        // A null eTag becomes empty so that Chapter's equals and hashCode can call methods on it.
        this.eTag = eTag == null ? "" : eTag;
        this.pageMetrics = pageMetrics;
    }

    /**
     * Keeps the meta of a package (by its id) for the chapters made of it.
     */
    public static void addMetaInfo(Identifiable meta) {
        // Metas whose id is not an Integer are skipped, since the map is keyed by package id.
        if (meta != null && meta.getId() instanceof Integer) {
            sMetaInfo.put((Integer) meta.getId(), meta);
        }
    }

    public static Identifiable getMetaInfo(int packageId) {
        return sMetaInfo.get(packageId);
    }

    @Override
    public int getPackageId() {
        return mPackageId;
    }

    @Override
    public String geteTag() {
        return eTag;
    }

    public PageMetrics getPageMetrics() {
        return pageMetrics;
    }

    /**
     * The paragraphs of the package as the package stores them (JSON), by index.
     */
    public synchronized Map<Integer, String> getParaIndexToParaJsonMap() {
        // Read once until releaseContents; the keys run 0..n-1 in the store's order, so the map
        // size is the paragraph count.
        if (mParaJsons == null) {
            Map<Integer, String> map = new LinkedHashMap<>();
            DataStore dataStore = BookDataStoreManager.INSTANCE.openDataStore(mWorksId);
            try {
                List<String> paragraphs = dataStore.readParagraphs(mPackageId);
                for (int i = 0; i < paragraphs.size(); i++) {
                    map.put(i, paragraphs.get(i));
                }
            } catch (Exception e) {
                Logger.INSTANCE.e(e);
                // On failure the map built so far is returned but not kept, so the next call reads
                // the store again.
                return map;
            } finally {
                // The store is closed on every path, including the early return above.
                BookDataStoreManager.INSTANCE.closeDataStore(dataStore);
            }
            mParaJsons = map;
        }
        return mParaJsons;
    }

    public int getParagraphCount() {
        return getParaIndexToParaJsonMap().size();
    }

    public synchronized Paragraph getParagraph(int index) {
        // Parsed paragraphs are cached by index; a missing JSON or a parse failure returns null
        // and caches nothing.
        Paragraph paragraph = mParagraphs.get(index);
        if (paragraph == null) {
            String json = getParaIndexToParaJsonMap().get(index);
            if (json == null) {
                return null;
            }
            try {
                paragraph = Paragraph.parse(new JSONObject(json));
            } catch (Exception e) {
                Logger.INSTANCE.e(e);
                return null;
            }
            mParagraphs.put(index, paragraph);
            // Recording the id here lets getParagraphIndexByParagraphId answer paragraphs already
            // parsed without a scan.
            mParaIdToIndex.put(paragraph.getId(), index);
        }
        return paragraph;
    }

    public synchronized int getParagraphIndexByParagraphId(long paragraphId) {
        Integer index = mParaIdToIndex.get(paragraphId);
        if (index != null) {
            return index;
        }
        // Slow path: parses each JSON in index order and records every id seen up to the match, so
        // later lookups of those paragraphs are hits; optLong gives 0 for a paragraph without an
        // id.
        for (Map.Entry<Integer, String> entry : getParaIndexToParaJsonMap().entrySet()) {
            try {
                long id = new JSONObject(entry.getValue()).optLong("id");
                mParaIdToIndex.put(id, entry.getKey());
                if (id == paragraphId) {
                    return entry.getKey();
                }
            } catch (Exception e) {
                Logger.INSTANCE.e(e);
            }
        }
        return -1;
    }

    /**
     * Lays the chapter out into pages, or takes the pages kept for the same metrics.
     */
    public void paging() throws PagingException {
        // The metrics' string form is the storage key, so stored pages are reused only for metrics
        // that print the same.
        String key = pageMetrics.toString();
        DataStore dataStore = BookDataStoreManager.INSTANCE.openDataStore(mWorksId);
        try {
            List<PageInfo> cached = dataStore.loadPages(mPackageId, key);
            // An empty stored list counts as absent and leads to a new layout.
            if (cached != null && !cached.isEmpty()) {
                mPages.clear();
                mPages.addAll(cached);
            } else {
                // Cleared first so that appendPageInfo builds from index 0 instead of setting over
                // pages of an earlier run.
                mPages.clear();
                try {
                    onPaging(new ParagraphIterator(this));
                } catch (InterruptedException e) {
                    // An interrupted layout leaves no partial pages behind, and nothing is stored.
                    mPages.clear();
                    throw new PagingException("Paging of " + mPackageId + " was interrupted", e);
                }
                // A copy is stored, so later changes to the live list do not reach what the store
                // was given.
                dataStore.savePages(mPackageId, key, new ArrayList<>(mPages));
            }
        } finally {
            BookDataStoreManager.INSTANCE.closeDataStore(dataStore);
        }
        // Reached only when paging ended without an exception, after the store has been closed.
        if (mPagingProgressListener != null) {
            mPagingProgressListener.onChapterSuccessEnd(mWorksId, mPackageId);
        }
    }

    public abstract void onPaging(ParagraphIterator paraIterator) throws PagingException, InterruptedException;

    protected PageInfo createDefaultPageInfo() {
        PageInfo pageInfo = new PageInfo();
        // The page returned is not added to the list; only its package id is set.
        pageInfo.packageId = mPackageId;
        return pageInfo;
    }

    protected void appendPageInfo(int pageIndex, PageInfo pageInfo) {
        pageInfo.packageId = mPackageId;
        // An index already in the list replaces that page; an index past the end appends, so with
        // 3 pages index 5 becomes page 3.
        if (pageIndex < mPages.size()) {
            mPages.set(pageIndex, pageInfo);
        } else {
            mPages.add(pageInfo);
        }
    }

    public List<PageInfo> getPages() {
        return mPages;
    }

    @Override
    public int getPageCount() {
        return mPages.size();
    }

    @Override
    public PageInfo getPageInfo(int pageIndex) {
        // Locks the list itself, the same lock its synchronized wrapper uses, so the size check
        // and the get happen as one step.
        synchronized (mPages) {
            if (mPages.isEmpty()) {
                // Before paging, a page with only the package id set is returned, and it is not
                // stored.
                return createDefaultPageInfo();
            }
            // Out-of-range indexes clamp to the ends: with 4 pages, index 7 gives page 3 and -2
            // gives page 0.
            return mPages.get(Math.max(0, Math.min(pageIndex, mPages.size() - 1)));
        }
    }

    /**
     * The page of this chapter that holds the paragraph offset.
     */
    public int getPageIndexByParagraph(int paragraphIndex, int offset) {
        synchronized (mPages) {
            for (int i = 0; i < mPages.size(); i++) {
                PageInfo page = mPages.get(i);
                // The first page whose end is at or after the position holds it: if page 0 ends at
                // paragraph 2, offset 40, then (2, 40) maps to page 0 and (2, 41) to page 1.
                if (paragraphIndex < page.endParaIndex
                        || (paragraphIndex == page.endParaIndex && offset <= page.endOffset)) {
                    return i;
                }
            }
            // A position past every page maps to the last page; with no pages, to 0.
            return mPages.isEmpty() ? 0 : mPages.size() - 1;
        }
    }

    @Override
    public synchronized void releaseContents() {
        // The id-to-index map and the pages are kept, so lookups by id and by page stay valid.
        mParagraphs.clear();
        mParaJsons = null;
    }

    /**
     * Drops the pages kept for this chapter, so the next paging lays it out again.
     */
    public void cleanCache() {
        DataStore dataStore = BookDataStoreManager.INSTANCE.openDataStore(mWorksId);
        try {
            // Only the stored pages are dropped; the list in memory stays until the next paging.
            dataStore.clearPages(mPackageId);
        } finally {
            BookDataStoreManager.INSTANCE.closeDataStore(dataStore);
        }
    }
}
