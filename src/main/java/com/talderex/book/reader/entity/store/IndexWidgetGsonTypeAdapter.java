/*
 * Gson adapter that turns each index card object into the BaseIndexWidgetCardEntity subclass named
 * by its name field. read buffers the object as a JSONObject, looks the name up in the static
 * CARD_NAME table and has JsonUtils parse the same object into that class. Names with no entry
 * become a DummyWidgetCardEntity that keeps only the name. write does no dispatch and leaves
 * serialization to the default adapter handed to the constructor.
 */
package com.talderex.book.reader.entity.store;

import com.talderex.book.reader.entity.SummitStreakWidgetCardEntity;
import com.talderex.book.reader.helper.Logger;
import com.talderex.book.reader.util.JsonUtils;
import com.talderex.book.reader.viewbinder.store.LatestWidgetEntity;
import com.talderex.book.reader.viewbinder.store.LazyCardWidgetData;
import com.talderex.book.reader.viewbinder.store.OriginalListV2Entity;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IndexWidgetGsonTypeAdapter extends TypeAdapter<BaseIndexWidgetCardEntity> {
	
	/**
	 * Gson's ordinary adapter for the base type; in this class it is used only for writing.
	 */
	protected TypeAdapter<BaseIndexWidgetCardEntity> defaultAdapter;
	
	public IndexWidgetGsonTypeAdapter(TypeAdapter<BaseIndexWidgetCardEntity> defaultAdapter) {
		this.defaultAdapter = defaultAdapter;
	}

	@Override
	public void write(JsonWriter out, BaseIndexWidgetCardEntity value) throws IOException {
		defaultAdapter.write(out, value);
	}

	@Override
	public BaseIndexWidgetCardEntity read(JsonReader in) throws IOException {
		try {
			// The whole value is consumed from the stream first, so the name can be inspected
			// before the target class is known. JsonUtils then builds the object from this
			// buffered copy.
			JSONObject jsonObject = JsonUtils.readJSONObject(in);
			// A missing name key does not throw: optString supplies a default string, which is
			// then looked up like any other name.
			String name = jsonObject.optString("name");
			Class<? extends BaseIndexWidgetCardEntity> clazz = CARD_NAME.get(name);
			// Unknown names are not errors. A card whose name is absent from CARD_NAME falls
			// through to DummyWidgetCardEntity, so one unrecognized card does not fail the whole
			// parse.
			if (clazz == null) {
				clazz = DummyWidgetCardEntity.class;
			}
			
			// The dummy is built directly from the raw name instead of through JsonUtils, so its
			// other JSON fields are dropped.
			return clazz != DummyWidgetCardEntity.class
					? (BaseIndexWidgetCardEntity) JsonUtils.fromJsonObj(jsonObject, clazz)
					: new DummyWidgetCardEntity(name);
					
		} catch (Exception e) {
			// Any failure in reading, lookup or conversion is logged and rethrown as IOException,
			// the checked exception that TypeAdapter.read allows.
			Logger.e(e);
			throw new IOException(e);
		}
	}

    /**
     * Lookup table from card name constant to the class used to parse that card. It is wrapped as
     * unmodifiable, so it cannot change after class initialisation. Several names share one class,
     * so the JSON for each of them must fit that class's fields.
     */
    private static final Map<String, Class<? extends BaseIndexWidgetCardEntity>> CARD_NAME;
    static {
        // Double-brace initialisation: an anonymous HashMap subclass whose instance initializer
        // runs the puts below before the map is wrapped.
        CARD_NAME = Collections.unmodifiableMap(new HashMap<String, Class<? extends BaseIndexWidgetCardEntity>>() {{
            put(BaseIndexWidgetCardEntity.BANNER, BannerWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.WORKS, WorksWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.COLUMN, ColumnWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.SUBSCRIPTION, SubscriptionWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.SOURCE, SourceWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.TITLE, TitleWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.BULLETIN, BulletinWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.AGENT, AgentWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.XIAOYA, XiaoyaWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.INTERVIEW, InterviewWidgetCardEntity.class);

            put(BaseIndexWidgetCardEntity.CHART, ChartWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.ACTIVITY, ActivityWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.REVIEW, ReviewWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.WRITING, WritingWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.INFO_GRID, InfoGridWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.ESSAY, EssayWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.ACTIVITY_LINK, ActivityLinkWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.STRONGLY_REC, StronglyRecWidgetCardEntity.class);
            // STRONGLY_REC and STRONGLY_REC_TOP both parse as StronglyRecWidgetCardEntity.
            put(BaseIndexWidgetCardEntity.STRONGLY_REC_TOP, StronglyRecWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.ORIGINAL_LIST, OriginalListWidgetCardEntity.class);
            // EBOOK_LIST and TOPIC_LIST reuse the ORIGINAL_LIST class, as do VIP_FREE_READING and
            // FAST_SELLING_GOLDEN further down.
            put(BaseIndexWidgetCardEntity.EBOOK_LIST, OriginalListWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.TOPIC_LIST, OriginalListWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.CHART_LIST, ChartListWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.BIGGIE_CHART, BiggieListWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.BIGGIE_REC, BiggieRecListWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.NAV_GRID, NavigationGridWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.AUTHOR, AuthorWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.XiAOYA_V2, XiaoyaV2WidgetCardEntity.class);

            put(BaseIndexWidgetCardEntity.ORIGINAL_LIST_V2, OriginalListV2Entity.class);
            // Nested classes are mapped directly, so this entry points at RallyWatchlist inside
            // RallyAttentionWorksWidgetEntity rather than at the outer class.
            put(BaseIndexWidgetCardEntity.RALLY_WORKS_LIST, RallyAttentionWorksWidgetEntity.RallyWatchlist.class);
            put(BaseIndexWidgetCardEntity.RALLY_AWARD_LIST, RallyAwardListWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.MEMBERSHIP_BAR, VipEntryWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.ORIGINAL_SCROLL_LIST, OriginalScrollListEntity.class);

            put(BaseIndexWidgetCardEntity.LASTEST_LIST, LatestWidgetEntity.class);
            put(BaseIndexWidgetCardEntity.TODAY_SPECIAL, TodaySpecialCardEntity.class);
            put(BaseIndexWidgetCardEntity.RALLY_CHART_LIST, RallyAttentionV3WidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.LONG_REVIEW_LIST, LongReviewWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.DAILY_FREE_READING, DailyFreeReadingWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.VIP_FREE_READING, OriginalListWidgetCardEntity.class);

            put(BaseIndexWidgetCardEntity.HOT_TAGS, HotTagWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.HOT_FANDOM, HotFandomWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.HOT_TAGS2, HotTag2WidgetCardEntity.class);

            put(BaseIndexWidgetCardEntity.EDITOR_STRONGLY_REC3, EditorStronglyRecWidgetCardEntity3.class);

            put(BaseIndexWidgetCardEntity.audio_strongly_rec, AudioStronglyRecWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.TAILORED_REC, TailoredRecWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.audio_tailored_rec, AudioTailoredRec.class);
            put(BaseIndexWidgetCardEntity.FAST_SELLING_GOLDEN, OriginalListWidgetCardEntity.class);
            // In the same way, the nested SummitStreakEntity from the entity package is the parsed
            // type, not its outer SummitStreakWidgetCardEntity.
            put(BaseIndexWidgetCardEntity.SUMMIT_STREAK_CHART_LIST, SummitStreakWidgetCardEntity.SummitStreakEntity.class);
            put(BaseIndexWidgetCardEntity.NEWBIE_TASK, NewbieTaskWidgetCardEntity.class);
            put(BaseIndexWidgetCardEntity.EBOOK_KIND_NAV, EbookKindNavEntity.class);
            put(BaseIndexWidgetCardEntity.CHART_LIST_V2, ChartV2ListArrayWidgetCardEntity.class);
            // LAZY_CARD parses as LazyCardWidgetData from viewbinder.store. To support a new card,
            // add a constant and a put here, because unlisted names only ever yield the dummy.
            put(BaseIndexWidgetCardEntity.LAZY_CARD, LazyCardWidgetData.class);
        }});
    }
}
