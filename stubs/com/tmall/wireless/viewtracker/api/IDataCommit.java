// Stands in for Tmall ViewTracker's IDataCommit (com.tmall.wireless.viewtracker), not served by
// any registry: the app's receiver of exposure and click events.
package com.tmall.wireless.viewtracker.api;

import java.util.HashMap;

public interface IDataCommit {
    void commitClickEvent(HashMap<String, Object> commonInfo, String viewName, HashMap<String, Object> viewData);

    void commitExposureEvent(HashMap<String, Object> commonInfo, String viewName, HashMap<String, Object> viewData,
                             long exposureData, HashMap<String, Object> exposureIndex);
}
