/*
 * Store widget with a single BannerData payload whose tracking data also carries that payload's
 * uri.
 */
package com.talderex.book.reader.entity.store;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkStoreWidgetEntity extends BaseStoreWidgetEntity {
    public BannerData payload;

    @Override
    public JSONObject getTrackingData() {
        // Starts from the base class's tracking object and adds uri to it. If put throws
        // JSONException, the stack trace is printed and the object is returned without uri.
        JSONObject trackingData = super.getTrackingData();
        try{
            trackingData.put("uri",payload.getUri());
        }catch (JSONException e){
            e.printStackTrace();
        }
        return trackingData;
    }

}
