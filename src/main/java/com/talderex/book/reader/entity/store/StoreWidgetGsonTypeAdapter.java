/*
 * Gson adapter that turns a store widget JSON object into the concrete widget subclass named by
 * its "type" field. Reading parses the whole object first, looks the type up in a fixed map, then
 * binds the object to that class through JsonUtils. Writing is handed to the delegate adapter
 * given at construction. The map is built once and cannot change afterwards, so a new widget type
 * needs its own put here.
 */
package com.talderex.book.reader.entity.store;

import com.talderex.book.reader.util.JsonUtils;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class StoreWidgetGsonTypeAdapter extends TypeAdapter<BaseStoreWidgetEntity> {

	/**
	 * Type key to widget class; both the TOPIC and KIND keys map to TopicStoreWidgetEntity, so
	 * those widgets share one class.
	 */
	private static final Map<String, Class<? extends BaseStoreWidgetEntity>> WIDGET_TYPE = Collections.unmodifiableMap(
			new HashMap<String, Class<? extends BaseStoreWidgetEntity>>() {{
				put(BaseStoreWidgetEntity.Type.INSTANCE.getBANNER(), BannerStoreWidgetEntity.class);
				put(BaseStoreWidgetEntity.Type.INSTANCE.getCHARTS(), ChartsStoreWidgetEntity.class);
				put(BaseStoreWidgetEntity.Type.INSTANCE.getNEW_WORKS(), NewWorksStoreWidgetEntity.class);
				put(BaseStoreWidgetEntity.Type.INSTANCE.getLINK(), LinkStoreWidgetEntity.class);
				put(BaseStoreWidgetEntity.Type.INSTANCE.getLINKS(), LinksStoreWidgetEntity.class);
				put(BaseStoreWidgetEntity.Type.INSTANCE.getTOPIC(), TopicStoreWidgetEntity.class);
				put(BaseStoreWidgetEntity.Type.INSTANCE.getKIND_LIST(), KindListStoreWidgetEntity.class);
				put(BaseStoreWidgetEntity.Type.INSTANCE.getMORE_WORKS(), MoreWorksStoreWidgetEntity.class);
				put(BaseStoreWidgetEntity.Type.INSTANCE.getPROMOTION(), PromotionStoreWidgetEntity.class);
				put(BaseStoreWidgetEntity.Type.INSTANCE.getKIND(), TopicStoreWidgetEntity.class);
				put(BaseStoreWidgetEntity.Type.INSTANCE.getNAVS(), NavsStoreWidgetEntity.class);
				put(BaseStoreWidgetEntity.Type.INSTANCE.getKIND_LINK(), KindLinkWidgetEntity.class);
				put(BaseStoreWidgetEntity.Type.INSTANCE.getKIND_PARENT_LINK(), KindParentLinkWidgetEntity.class);
				put(BaseStoreWidgetEntity.Type.INSTANCE.getKIND_CHILDREN(), KindChildrenWidgetEntity.class);
			}});

	/**
	 * Used only by write; read never touches it.
	 */
	protected TypeAdapter<BaseStoreWidgetEntity> defaultAdapter;

	public StoreWidgetGsonTypeAdapter(final TypeAdapter<BaseStoreWidgetEntity> defaultAdapter) {
		this.defaultAdapter = defaultAdapter;
	}

	@Override
	public void write(JsonWriter out, BaseStoreWidgetEntity value) throws IOException {
		defaultAdapter.write(out, value);
	}

	@Override
	public BaseStoreWidgetEntity read(JsonReader in) throws IOException {
		try {
			// The whole object is read first because its type must be known before a class can be
			// chosen to bind it to.
			JSONObject object = JsonUtils.readJSONObject(in);
			String type = object.optString("type");
			Class<? extends BaseStoreWidgetEntity> widgetClass = WIDGET_TYPE.get(type);
			// A type with no map entry yields null rather than an exception.
			if (widgetClass == null)
				return null;

			return JsonUtils.fromJsonObj(object, widgetClass);
		} catch (Exception e) {
			// Any parse or binding failure surfaces as an IOException, the only checked exception
			// read declares.
			throw new IOException(e);
		}
	}
}
