package com.elvobex.showandtell.models;

import com.elvobex.showandtell.utilities.Utility;

import java.io.Serializable;
import java.util.List;

public class LanguageResponse extends BaseResponse {

    private List<EachLanguage> data;

    public List<EachLanguage> getData() {
        return data;
    }

    public boolean areLanguagesAvailable() {
        return Utility.isValidList(data);
    }

    /**
     * A new language set to the default, English.
     */
    public EachLanguage getEachLanguageObject() {
        return new EachLanguage();
    }

    /**
     * Static so it can be stored and deserialised on its own. The defaults stay until Gson fills
     * the fields.
     */
    public static class EachLanguage implements Serializable {
        private String languageName = "English";
        private String languageCode = "en";

        public String getLanguageName() {
            return languageName;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        /**
         * The name, as the language spinner shows it.
         */
        @Override
        public String toString() {
            return languageName;
        }
    }
}
