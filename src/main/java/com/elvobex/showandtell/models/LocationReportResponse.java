/*
 * Holds per-country view counts for a location report. getJSONString serializes viewsList with a
 * TypeToken, so Gson knows the generic element type. A null list becomes the JSON text null.
 */
package com.elvobex.showandtell.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class LocationReportResponse extends BaseResponse {


    private LocationData data;

    public LocationReportResponse.LocationData getData() {
        return data;
    }

    public class LocationData {
        List<EachLocationData> viewsList;

        public List<EachLocationData> getViewsList() {
            return viewsList;
        }

        public String getJSONString() {
            Type listType = new TypeToken<List<EachLocationData>>() {
            }.getType();
            Gson gson = new Gson();
            return gson.toJson(viewsList, listType);
        }

    }

    public class EachLocationData {
        private int viewCount;
        private String country;

        public int getViewCount() {
            return viewCount;
        }

        public String getCountry() {
            return country;
        }
    }
}
