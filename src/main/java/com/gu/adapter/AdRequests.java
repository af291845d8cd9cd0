package com.gu.adapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequests {

    /**
     * 远程配置返回的广告参数
     */
    public static final class AdParams {
        public String adKey;
        public int adType;
        public String tagId;
        public boolean showOnTop;

        public static AdParams parse(String text, String defaultAdKey) {
            AdParams params = new AdParams();
            params.adKey = defaultAdKey;
            try {
                JSONObject json = new JSONObject(text);
                params.adKey = json.optString("adKey", defaultAdKey);
                params.adType = json.optInt("adType");
                params.tagId = json.optString("tagId");
                params.showOnTop = json.optBoolean("showOnTop");
            } catch (JSONException e) {
            }
            return params;
        }
    }
}
