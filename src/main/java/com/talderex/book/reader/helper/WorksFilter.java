/*
 * WorksFilter keeps a works list filter entirely in the query parameters of one uri: list type,
 * id, tags, sort, price, word count and originality flags. Each getter reads mUri again on every
 * call. A filter changes through edit(): the Builder edits a Uri.Builder seeded from the current
 * uri, and build() returns a new WorksFilter, leaving the old one as it was. fromUri turns a uri
 * that is not an app uri into the app form by choosing a list type from its first path segment.
 * The kind repository resolves kind ids so that sort options and the publication or original
 * checks can depend on the kind's root.
 */
package com.talderex.book.reader.helper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talderex.book.reader.constant.FilterItem;
import com.talderex.book.reader.constant.StorePageId;
import com.talderex.book.reader.constant.WorksListType;
import com.talderex.book.reader.entity.PriceRange;
import com.talderex.book.reader.entity.Tag;
import com.talderex.book.reader.entity.WordCountRange;
import com.talderex.book.reader.entity.WorksKind;
import com.talderex.book.reader.manager.exception.DataLoadException;
import com.talderex.book.reader.repo.BaseWorksKindManager;
import com.talderex.book.reader.repo.WorksKindManager;
import com.talderex.book.reader.util.StringUtils;
import com.talderex.book.reader.util.UriUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 作品列表
 * <p>
 * Deeplink - ark://p/works_list
 */
public class WorksFilter extends BaseFilter implements Parcelable {
    /**
     * Price kinds returned by getPriceKind and accepted by Builder.priceKind; getPriceKind reports
     * a paid range (min_price=1) as 2, and priceKind turns any other value of 1 or more, such as
     * 2, into min_price=1.
     */
    public static final int FREE = 1;
    public static final int PRICE_PROMOTION = 100;
    public static final int PRICE_REBATE = 101;
    public static final int PRICE_VIP_FREE = 102;
    public static final int PRICE_LIMITED_VIP_CAN_READ = 103;
    public static final int PRICE_PAYMENT = 104;
    /**
     * Rebuilds a filter from the parcelled uri alone, so mPublication comes back false after a
     * round trip.
     */
    public static final Creator CREATOR = new Creator() {
        public WorksFilter createFromParcel(Parcel source) {
            return new WorksFilter((Uri) source.readParcelable(Uri.class.getClassLoader()));
        }

        public WorksFilter[] newArray(int size) {
            return new WorksFilter[size];
        }
    };
    /**
     * Query parameter names shared by the getters and the Builder, so a rename must be made on
     * both sides.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_CONTRIBUTOR_TYPE = "contributor_type";
    private static final String KEY_ID = "id";
    private static final String KEY_SUB_ID = "sub_id";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_SORT = "sort";
    private static final String KEY_KINDS = "kinds";
    private static final String KEY_MIN_PRICE = "min_price";
    private static final String KEY_MAX_PRICE = "max_price";
    private static final String KEY_IS_FINISHED = "is_finished";
    private static final String KEY_PROMOTION_ONLY = "promotion_only";
    private static final String KEY_IS_REBATE = "rebate_only";
    private static final String KEY_VIP_FREE = "vip_can_read";
    private static final String KEY_LIMITED_VIP_CAN_READ = "limited_vip_can_read";
    private static final String KEY_IS_ORIGINAL = "is_original";
    private static final String KEY_IS_FANFICTION = "is_fanfiction";
    private static final String KEY_FROM = "from";
    private static final String KEY_FANFICTION_TAG_ID = "fanfiction_tag_id";
    private static final String KEY_WORKS_TYPE = "works_type";
    private static final String KEY_MIN_WORD_COUNT = "min_word_cnt";
    private static final String KEY_MAX_WORD_COUNT = "max_word_cnt";

    /**
     * Kind repository used by getWorksKind and getRootKindId to resolve kind ids from its cache.
     */
    private BaseWorksKindManager mWorksKindManager = BaseWorksKindManager.Companion.getWorksKindRepo(false);
    public WorksFilter(Uri uri) {
        super(uri);
    }

    /**
     * A null uri makes each getter return its empty default, for example the GENERAL type, id 0
     * and the COMPREHENSIVE sort.
     */
    public static WorksFilter createDefault() {
        return new WorksFilter(null);
    }

    public static WorksFilter.Builder builder() {
        return new WorksFilter.Builder(null);
    }

    /**
     * Null or app uris are wrapped unchanged; for any other uri, the next path segment after the
     * first is read as the id, the query parameters are copied, and the type is set last. For
     * example, a uri with path topic/12 becomes a TOPIC list with id=12. If the source also has an
     * id query parameter, both values stay, and getQueryParameter reads the first one, which is
     * the path id.
     */
    public static WorksFilter fromUri(Uri uri) {
        WorksFilter filter = null;

        if (uri == null || UriUtils.isAppUri(uri)) {
            filter = new WorksFilter(uri);
        } else {
            String type = UriUtils.getFirstPathSegment(uri);
            int id = UriUtils.getIntPathSegmentNextTo(uri, type);
            WorksFilter.Builder builder = builder().id(id);

            for (String param : uri.getQueryParameterNames()) {
                builder.appendQueryParam(param, uri.getQueryParameter(param));
            }

            switch (type) {
                case "topic":
                    filter = builder.type(WorksListType.TOPIC).build();
                    break;
                case "provider":
                    filter = builder.type(WorksListType.AGENT).build();
                    break;
                case "booklist_module":
                    filter = builder.type(WorksListType.BOOK_LIST).build();
                    break;
                case "kind":
                    filter = builder.type(WorksListType.KIND).build();
                    break;
                case "promotion":
                    filter = builder.type(WorksListType.PROMOTION).build();
                    break;
                default:
                    // An unknown first segment keeps the original uri, so the list type comes from
                    // its own type parameter, if it has one.
                    filter = new WorksFilter(uri);
            }
        }

        return filter;
    }

    /**
     * Only the uri is written, to match CREATOR.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mUri, flags);
    }

    /**
     * The builder works on a copy, so this filter keeps its uri until the caller uses the result
     * of build().
     */
    public Builder edit() {
        return new Builder(mUri);
    }

    /**
     * The checks run in order: an original or audio kind first, then a publication kind, then a
     * TAG list, then is_original set to 0 or false, then fanfiction. getWorksListSort uses the
     * first item as the fallback sort, so the order of each list matters. For example, a KIND list
     * rooted at WORKS_CN yields HOT first. Arrays.asList returns fixed-size lists, so callers
     * cannot add or remove items.
     */
    public List<FilterItem.Item> getListSortItemWithoutWorksType() {
        List<FilterItem.Item> sortList;

        if (isWorkKindOriginal() || isAudio()) {
            sortList = Arrays.asList(
                    FilterItem.HOT.getItem(),
                    FilterItem.LIB.getItem(),
                    FilterItem.NEW.getItem(),
                    FilterItem.SALES.getItem(),
                    FilterItem.RATING.getItem());
        } else if (isWorkKindPublication()) {
            sortList = Arrays.asList(
                    FilterItem.HOT.getItem(),
                    FilterItem.NEW2.getItem(),
                    FilterItem.PRICE_ASC.getItem(),
                    FilterItem.SALES.getItem(),
                    FilterItem.RATING.getItem(),
                    FilterItem.BOOK_RATING.getItem());
        } else {
            WorksListType worksListType = getWorksListType();
            if (worksListType == WorksListType.TAG) {
                sortList = Arrays.asList(
                        FilterItem.HOT.getItem(),
                        FilterItem.NEW.getItem(),
                        FilterItem.SALES.getItem(),
                        FilterItem.RATING.getItem());
            } else if (isPublicationChecked()) {
                sortList = Arrays.asList(
                        FilterItem.COMPREHENSIVE.getItem(),
                        FilterItem.NEW2.getItem(),
                        FilterItem.SALES.getItem(),
                        FilterItem.RATING.getItem(),
                        FilterItem.BOOK_RATING.getItem());
            } else {
                if (isFanfiction() || worksListType == WorksListType.FANFICTION_TAG) {
                    sortList = Arrays.asList(
                            FilterItem.HOT.getItem(),
                            FilterItem.LIB.getItem(),
                            FilterItem.NEW.getItem());
                } else {
                    sortList = Arrays.asList(
                            FilterItem.COMPREHENSIVE.getItem(),
                            FilterItem.NEW.getItem(),
                            FilterItem.SALES.getItem(),
                            FilterItem.RATING.getItem());
                }
            }
        }

        return sortList;
    }

    /**
     * The caller supplies both flags, and isPublication wins over isTagList.
     */
    public List<FilterItem.Item> getListSortItemWithWorksType(boolean isTagList, boolean isPublication) {

        List<FilterItem.Item> sortList;

        if (isPublication) {
            sortList = Arrays.asList(
                    FilterItem.HOT.getItem(),
                    FilterItem.NEW.getItem(),
                    FilterItem.SALES.getItem(),
                    FilterItem.PRICE_ASC.getItem(),
                    FilterItem.RATING.getItem(),
                    FilterItem.BOOK_RATING.getItem());
        } else if (isTagList) {
            sortList = Arrays.asList(
                    FilterItem.HOT.getItem(),
                    FilterItem.LIB.getItem(),
                    FilterItem.PRICE_ASC.getItem(),
                    FilterItem.NEW.getItem(),
                    FilterItem.SALES.getItem(),
                    FilterItem.RATING.getItem());
        } else {
            sortList = Arrays.asList(
                    FilterItem.HOT.getItem(),
                    FilterItem.LIB.getItem(),
                    FilterItem.NEW.getItem(),
                    FilterItem.SALES.getItem(),
                    FilterItem.RATING.getItem());

        }
        return sortList;

    }


    @Deprecated
    public List<FilterItem.Item> getListSortItems() {

        List<FilterItem.Item> sortList;
        // Inside this branch the first argument is always true, so the result is the tag list
        // unless isPublication() is true.
        if (WorksListType.TAG == getWorksListType()) {
            sortList = getListSortItemWithWorksType(getWorksListType() == WorksListType.TAG, isPublication());
        } else {
            sortList = getListSortItemWithoutWorksType();
        }

        return sortList;
    }

    /** Set by the filter panels when the ebook works type is picked; not kept in the uri. */
    private boolean mPublication;

    /**
     * Kept only in memory: it is neither written to the uri nor parcelled.
     */
    public void setPublication(boolean publication) {
        mPublication = publication;
    }

    /**
     * The result is true when the flag is set, when the kind roots at a publication page, when
     * is_original is 0 or false, or for any list that is not a TAG list and has a non-zero id. For
     * example, a TOPIC list with id=12 counts as a publication.
     */
    public boolean isPublication() {
        return mPublication || isWorkKindPublication() || isPublicationChecked() ||
                (getWorksListType() != WorksListType.TAG && getWorksListId() != 0);
    }

    public boolean isWorkKindOriginal() {
        WorksKind worksKind = getWorksKind();
        if (worksKind == null) {
            return false;
        }

        // Returns false when no kind resolves, which includes every list type other than KIND.
        int rootKindId = getRootKindId(worksKind);
        return rootKindId == StorePageId.INSTANCE.getORIGINAL();
    }

    public boolean isWorkKindPublication() {
        WorksKind worksKind = getWorksKind();
        if (worksKind == null) {
            return false;
        }

        int rootKindId = getRootKindId(worksKind);
        return rootKindId == StorePageId.INSTANCE.getWORKS_CN() || rootKindId == StorePageId.INSTANCE.getWORKS_EN();
    }


    /**
     * Only KIND lists resolve a kind. A negative id gives null, id 0 is still looked up, and a
     * DataLoadException on a cache miss is printed and gives null.
     */
    public WorksKind getWorksKind() {
        if (getWorksListType() == WorksListType.KIND) {
            int worksKindId = getWorksListId();
            if (worksKindId < 0) {
                return null;
            } else {
                try {
                    return mWorksKindManager.getFromCache(worksKindId);
                } catch (DataLoadException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Any one of three sources makes this true: kinds equal to "3", works_type equal to "6", or a
     * root kind with id 3 in the memory cache for the list id. Unlike getWorksKind, this does not
     * check the list type first.
     */
    public boolean isAudio() {
        WorksKind worksKind = WorksKindManager.INSTANCE.getRootKindFromMemoryCacheFor(getWorksListId());
        return UriUtils.getStringQueryParameter(mUri, KEY_KINDS, "").equals("3") ||
                UriUtils.getStringQueryParameter(mUri, KEY_WORKS_TYPE, "").equals("6") ||
                (worksKind != null && worksKind.getId() == 3);
    }

    /**
     * A root kind uses its own id. Other kinds use parentId, replaced by the index kind's parentId
     * when the manager has an index kind for that id.
     */
    private int getRootKindId(WorksKind worksKind) {
        int rootKindId = worksKind.parentId;
        if (worksKind.isRoot) {
            rootKindId = worksKind.getId();
        } else {
            if (mWorksKindManager.getIndexKindFor(worksKind.getId()) != null) {
                rootKindId = mWorksKindManager.getIndexKindFor(worksKind.getId()).parentId;
            }
        }
        return rootKindId;
    }

    /**
     * Returns 0 when there is no uri; the id text is parsed by StringUtils.toInt.
     */
    public int getWorksListId() {
        if (mUri == null) {
            return 0;
        }

        return StringUtils.toInt(mUri.getQueryParameter(KEY_ID));
    }

    public int getWorksListSubId() {
        if (mUri == null) {
            return 0;
        }

        return StringUtils.toInt(mUri.getQueryParameter(KEY_SUB_ID));
    }

    public int getCurrentTagsId() {
        if (mUri == null) {
            return 0;
        }

        // A missing or empty tags value gives 0 instead of being passed to the parser.
        if (!TextUtils.isEmpty(mUri.getQueryParameter(KEY_TAGS))) {
            return StringUtils.toInt(mUri.getQueryParameter(KEY_TAGS));
        }

        return 0;
    }

    public WorksListType getWorksListType() {
        if (mUri == null) {
            return WorksListType.GENERAL;
        }

        return WorksListType.parse(mUri.getQueryParameter(KEY_TYPE));
    }

    /**
     * A null uri gives COMPREHENSIVE. A uri whose sort is missing or unparseable gives the first
     * option of getListSortItemWithoutWorksType instead, which can be HOT. The two defaults can
     * therefore differ.
     */
    public FilterItem.Item getWorksListSort() {
        if (mUri == null) {
            return getDefaultSortItem();
        }
        String sortKey = mUri.getQueryParameter(KEY_SORT);
        FilterItem.Item sortItem = FilterItem.parse(sortKey);

        if (sortItem == null) {
            List<FilterItem.Item> itemWithoutWorksType = getListSortItemWithoutWorksType();
            return itemWithoutWorksType.get(0);
        } else {
            return FilterItem.parse(sortKey);
        }
    }

    private FilterItem.Item getDefaultSortItem() {
        return FilterItem.COMPREHENSIVE.getItem();
    }

    /**
     * Returns null for a null uri or when isDefault is set. A missing bound becomes 0 or
     * Integer.MAX_VALUE, matching what Builder.priceRange leaves out. The limited-VIP flag is not
     * counted in freeBySpecial.
     */
    public PriceRange getPriceRange(boolean isDefault) {
        if (mUri == null || isDefault) {
            return null;
        }

        int min = UriUtils.getIntQueryParameter(mUri, KEY_MIN_PRICE, 0);
        int max = UriUtils.getIntQueryParameter(mUri, KEY_MAX_PRICE, Integer.MAX_VALUE);
        boolean freeBySpecial = isPromotionOnly() || isVipFree() || isRebate();

        return new PriceRange(min, max, freeBySpecial);
    }


    /**
     * Reads the same is_original parameter as isOriginalChecked but accepts the opposite values;
     * any other value, or none, makes both false.
     */
    public boolean isPublicationChecked() {
        if (mUri == null) {
            return false;
        }
        String param = mUri.getQueryParameter(KEY_IS_ORIGINAL);

        return "0".equals(param) || "false".equals(param);
    }

    public boolean isFanfiction() {
        if (mUri == null) {
            return false;
        }
        String param = mUri.getQueryParameter(KEY_IS_FANFICTION);

        return "1".equals(param) || "true".equals(param);
    }

    public boolean isOriginalChecked() {
        if (mUri == null) {
            return false;
        }
        String param = mUri.getQueryParameter(KEY_IS_ORIGINAL);

        return "1".equals(param) || "true".equals(param);
    }

    /**
     * Missing bounds become 0 and Integer.MAX_VALUE; the range is null only when there is no uri.
     */
    public WordCountRange getWordCountRange() {
        if (mUri == null) {
            return null;
        }

        int min = UriUtils.getIntQueryParameter(mUri, KEY_MIN_WORD_COUNT, 0);
        int max = UriUtils.getIntQueryParameter(mUri, KEY_MAX_WORD_COUNT, Integer.MAX_VALUE);

        return new WordCountRange(min, max);
    }

    /**
     * The special flags take priority over the bounds, and a missing bound reads as -1. For
     * example, min=0 and max=0 give FREE; min=1 with no max gives 2; min=5 and max=10 give 0;
     * min=0 with no max also gives 0. This inverts Builder.priceKind, so priceKind(FREE) and
     * priceKind(2) read back as the same kind.
     */
    public int getPriceKind() {
        int min = UriUtils.getIntQueryParameter(mUri, KEY_MIN_PRICE, -1);
        int max = UriUtils.getIntQueryParameter(mUri, KEY_MAX_PRICE, -1);

        if (isPromotionOnly()) {
            return PRICE_PROMOTION;
        } else if (isRebate()) {
            return PRICE_REBATE;
        } else if (isVipFree()) {
            return PRICE_VIP_FREE;
        } else if (isLimitVipFree()) {
            return PRICE_LIMITED_VIP_CAN_READ;
        } else if (min == -1 && max == -1) {
            return 0;
        } else if (max == 0) {
            return FREE;
        } else if (min == FREE) {
            return 2;
        } else {
            return 0;
        }
    }

    public String getTag() {
        if (mUri == null) {
            return null;
        }

        return mUri.getQueryParameter(KEY_TAGS);
    }

    /**
     * Unlike getWorksListSort, a missing or unknown sort gives null here, with no fallback.
     */
    public FilterItem.Item getSort() {
        if (mUri == null) {
            return null;
        }

        return FilterItem.parse(mUri.getQueryParameter(KEY_SORT));
    }

    /**
     * Uri.getBooleanQueryParameter treats "false" and "0" as false and any other value as true.
     */
    public boolean isPromotionOnly() {
        if (mUri == null) {
            return false;
        }

        return mUri.getBooleanQueryParameter(KEY_PROMOTION_ONLY, false);
    }

    public boolean isRebate() {
        if (mUri == null) {
            return false;
        }

        return mUri.getBooleanQueryParameter(KEY_IS_REBATE, false);
    }

    public boolean isVipFree() {
        if (mUri == null) {
            return false;
        }

        return mUri.getBooleanQueryParameter(KEY_VIP_FREE, false);
    }

    public boolean isLimitVipFree() {
        if (mUri == null) {
            return false;
        }

        return mUri.getBooleanQueryParameter(KEY_LIMITED_VIP_CAN_READ, false);
    }

    /**
     * Any non-empty is_original counts, whether it means original or ebook.
     */
    public boolean isWorksTypeChecked() {
        if (mUri == null) {
            return false;
        }

        return StringUtils.isNotEmpty(mUri.getQueryParameter(KEY_IS_ORIGINAL));
    }


    public boolean hasSetWorksType() {
        if (mUri == null) {
            return false;
        }

        return StringUtils.isNotEmpty(mUri.getQueryParameter(KEY_WORKS_TYPE));
    }

    public boolean hasTags() {
        if (mUri == null) {
            return false;
        }

        return StringUtils.isNotEmpty(mUri.getQueryParameter(KEY_TAGS));
    }

    /**
     * This is true only when is_finished is present; Builder.isFinished(false) removes it.
     */
    public boolean hasCheckWritingProgress() {
        if (mUri == null) {
            return false;
        }

        return StringUtils.isNotEmpty(mUri.getQueryParameter(KEY_IS_FINISHED));
    }

    public String getFrom() {
        if (mUri == null) {
            return null;
        }

        return mUri.getQueryParameter(KEY_FROM);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Every setter changes the same Uri.Builder and returns this, so calls chain; build() can run
     * many times, each time making a new filter from the current state.
     */
    public static class Builder implements BaseFilter.Builder {
        private Uri.Builder mUriBuilder;

        /**
         * A null uri starts from the base deep link in the class doc; any other uri keeps all of
         * its parameters.
         */
        public Builder(Uri uri) {
            if (uri != null) {
                mUriBuilder = uri.buildUpon();
            } else {
                mUriBuilder = new Uri.Builder()
                        .scheme("ark")
                        .authority("p")
                        .appendPath("works_list");
            }

        }

        public Builder type(WorksListType type) {
            replaceQueryParam(KEY_TYPE, type.getName());
            return this;
        }

        public Builder contributorType(String value) {
            replaceQueryParam(KEY_CONTRIBUTOR_TYPE, value);
            return this;
        }

        public Builder id(int id) {
            replaceQueryParam(KEY_ID, String.valueOf(id));
            return this;
        }

        /**
         * A null item, or a key that is empty or "all", removes the sort, so the getters fall back
         * to their defaults.
         */
        public Builder sort(FilterItem.Item item) {
            if (item == null || item.key.equals("all") || TextUtils.isEmpty(item.key)) {
                removeQueryParam(KEY_SORT);
            } else {
                replaceQueryParam(KEY_SORT, item.key);
            }

            return this;
        }

        /**
         * Both bounds are cleared before any new value is written. A negative min is skipped. A
         * max is skipped when it is negative or Integer.MAX_VALUE, the value getPriceRange reads
         * back for "no upper bound". For example, (0, MAX_VALUE) writes only min_price=0. The
         * special price flags are left alone.
         */
        public Builder priceRange(PriceRange range) {
            removeQueryParam(KEY_MIN_PRICE);
            removeQueryParam(KEY_MAX_PRICE);

            if (range == null) {
                return this;
            }

            int min = range.getMinPrice();
            int max = range.getMaxPrice();

            if (min >= 0) {
                appendQueryParam(KEY_MIN_PRICE, String.valueOf(min));
            }

            if (max >= 0 && max < Integer.MAX_VALUE) {
                appendQueryParam(KEY_MAX_PRICE, String.valueOf(max));
            }

            return this;
        }

        public Builder wordsCount(WordCountRange range) {
            removeQueryParam(KEY_MAX_WORD_COUNT);
            removeQueryParam(KEY_MIN_WORD_COUNT);

            if (range == null) {
                return this;
            }

            int min = range.getMinWordCount();
            int max = range.getMaxWordCount();

            // A range of 0 to 0 counts as no range and leaves both parameters cleared.
            if (min == 0 && max == 0) {
                return this;
            }

            if (min >= 0) {
                appendQueryParam(KEY_MIN_WORD_COUNT, String.valueOf(min));
            }

            if (max >= 0 && max < Integer.MAX_VALUE) {
                appendQueryParam(KEY_MAX_WORD_COUNT, String.valueOf(max));
            }

            return this;
        }


        public Builder fanfictionTagId(int fanfictionTagId) {

            removeQueryParam(KEY_FANFICTION_TAG_ID);
            // A negative id only clears the parameter; 0 is written.
            if (fanfictionTagId < 0) {
                return this;
            }
            appendQueryParam(KEY_FANFICTION_TAG_ID, String.valueOf(fanfictionTagId));
            return this;
        }

        public Builder tags(Tag tag) {
            removeQueryParam(KEY_TAGS);

            // A null tag or id -1 means no tag.
            if (tag == null || tag.getId() == -1) {
                return this;
            }

            appendQueryParam(KEY_TAGS, String.valueOf(tag.getId()));
            return this;
        }

        public Builder kinds(int writingKind) {

            removeQueryParam(KEY_KINDS);
            // -1 means no kind filter.
            if (writingKind == -1) {
                return this;
            }
            appendQueryParam(KEY_KINDS, String.valueOf(writingKind));
            return this;
        }


        /**
         * All bounds and all four flags are cleared first, so only one price kind is ever set, and
         * a value below 1 leaves none. FREE writes 0 to 0, each special kind sets its flag to
         * true, and any other value writes min_price=1.
         */
        public Builder priceKind(int priceKind) {
            removeQueryParam(KEY_MIN_PRICE);
            removeQueryParam(KEY_MAX_PRICE);
            removeQueryParam(KEY_PROMOTION_ONLY);
            removeQueryParam(KEY_IS_REBATE);
            removeQueryParam(KEY_VIP_FREE);
            removeQueryParam(KEY_LIMITED_VIP_CAN_READ);

            if (priceKind < 1) {
                return this;
            }

            if (priceKind == FREE) {
                appendQueryParam(KEY_MIN_PRICE, String.valueOf(0));
                appendQueryParam(KEY_MAX_PRICE, String.valueOf(0));
            } else if (priceKind == PRICE_PROMOTION) {
                replaceQueryParam(KEY_PROMOTION_ONLY, String.valueOf(true));
            } else if (priceKind == PRICE_REBATE) {
                replaceQueryParam(KEY_IS_REBATE, String.valueOf(true));
            } else if (priceKind == PRICE_VIP_FREE) {
                replaceQueryParam(KEY_VIP_FREE, String.valueOf(true));
            } else if (priceKind == PRICE_LIMITED_VIP_CAN_READ) {
                replaceQueryParam(KEY_LIMITED_VIP_CAN_READ, String.valueOf(true));
            } else {
                appendQueryParam(KEY_MIN_PRICE, String.valueOf(1));
            }

            return this;
        }

        @Deprecated
        public Builder writingProgress(int progress) {

            removeQueryParam(KEY_IS_FINISHED);
            if (progress < 1) {
                return this;
            }
            // Progress 1 writes is_finished=0; any other value of 1 or more writes 1.
            appendQueryParam(KEY_IS_FINISHED, String.valueOf(progress == 1 ? 0 : 1));
            return this;
        }

        public Builder isFinished(boolean isFinished) {
            removeQueryParam(KEY_IS_FINISHED);
            // False removes the parameter instead of writing false, so an is_finished=0 filter
            // cannot be built here.
            if (isFinished) {
                appendQueryParam(KEY_IS_FINISHED, String.valueOf(isFinished));
            }
            return this;
        }

        @Deprecated
        public Builder writeIsOriginal(int progress) {

            removeQueryParam(KEY_IS_ORIGINAL);
            if (progress < 1) {
                return this;
            }
            // Progress 1 writes is_original=1 (original); any other value of 1 or more writes 0
            // (ebook).
            appendQueryParam(KEY_IS_ORIGINAL, String.valueOf(progress == 1 ? 1 : 0));
            return this;
        }


        /**
         * True sets is_original=true and is_fanfiction=false; false clears both parameters rather
         * than selecting ebook.
         */
        public Builder isOriginal(boolean isOriginal) {

            removeQueryParam(KEY_IS_FANFICTION);
            if (isOriginal) {
                replaceQueryParam(KEY_IS_ORIGINAL, String.valueOf(true));
                replaceQueryParam(KEY_IS_FANFICTION, String.valueOf(false));
            } else {
                removeQueryParam(KEY_IS_ORIGINAL);
            }

            return this;
        }

        /**
         * True writes is_original=false, which isPublicationChecked reads as an ebook; fanfiction
         * is always cleared.
         */
        public Builder isEBook(boolean isEbook) {

            removeQueryParam(KEY_IS_FANFICTION);
            if (isEbook) {
                replaceQueryParam(KEY_IS_ORIGINAL, String.valueOf(false));
            } else {
                removeQueryParam(KEY_IS_ORIGINAL);
            }

            return this;
        }


        /**
         * Fanfiction also sets is_original=true, so isOriginalChecked is true as well; false
         * clears both.
         */
        public Builder isFanfiction(boolean isFanfiction) {

            if (isFanfiction) {
                replaceQueryParam(KEY_IS_FANFICTION, String.valueOf(true));
                replaceQueryParam(KEY_IS_ORIGINAL, String.valueOf(true));
            } else {
                removeQueryParam(KEY_IS_ORIGINAL);
                removeQueryParam(KEY_IS_FANFICTION);
            }
            return this;
        }

        /**
         * Clears both type parameters, so isWorksTypeChecked reads false.
         */
        public Builder AllWorksType() {
            removeQueryParam(KEY_IS_FANFICTION);
            removeQueryParam(KEY_IS_ORIGINAL);
            return this;
        }

        public Builder promotionOnly(boolean isPromotionOnly) {
            if (isPromotionOnly) {
                replaceQueryParam(KEY_PROMOTION_ONLY, String.valueOf(true));
            } else {
                removeQueryParam(KEY_PROMOTION_ONLY);
            }
            return this;
        }

        /**
         * An empty key is ignored.
         */
        public Builder removeQueryParam(String key) {
            if (StringUtils.isNotEmpty(key)) {
                UriUtils.removeQueryParameter(mUriBuilder, key);
            }

            return this;
        }

        /**
         * When the key or value is empty, as judged by StringUtils.isNotEmpty, nothing changes and
         * any old value stays in place.
         */
        public Builder replaceQueryParam(String key, String value) {
            if (StringUtils.isNotEmpty(key, value)) {
                UriUtils.replaceQueryParameter(mUriBuilder, key, value);
            }

            return this;
        }

        /**
         * Adds another value even if the key exists, and getQueryParameter reads only the first,
         * so the setters remove a key before appending it.
         */
        public Builder appendQueryParam(String key, String value) {
            if (StringUtils.isNotEmpty(key, value)) {
                mUriBuilder.appendQueryParameter(key, value);
            }

            return this;
        }

        public WorksFilter build() {
            return new WorksFilter(mUriBuilder.build());
        }
    }
}
