/*
 * BaseResponse carrying a list of categories, each with a name, image URL and numeric id.
 * EachCategory exposes only getters, and getData returns the list as stored, possibly null.
 */
package com.elvobex.showandtell.models;

import java.util.List;

public class CategoryResponse extends BaseResponse {

    private List<EachCategory> data;

    public List<EachCategory> getData() {
        return data;
    }

    public class EachCategory {
        private String categoryName;
        private String categoryImageURL;
        private int id;

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategoryImageURL() {
            return categoryImageURL;
        }

        public int getId() {
            return id;
        }
    }
}
