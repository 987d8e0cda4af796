/*
 * Carries a list of FAQ entries, each with an id, a question and an answer. getData never returns
 * null: when Utility.isValidList rejects the list, it returns a new empty list, so adding to that
 * result does not change the response. Use hasFAQData to test whether entries exist.
 */
package com.elvobex.showandtell.models;

import com.elvobex.showandtell.utilities.Utility;

import java.util.ArrayList;

public class FAQResponse extends BaseResponse {

    ArrayList<FAQData> data;

    public ArrayList<FAQData> getData() {
        return Utility.isValidList(data) ? data : new ArrayList<FAQData>();
    }

    public boolean hasFAQData(){
        return Utility.isValidList(data);
    }

    public class FAQData {
        int id;
        String answer, question;

        public int getId() {
            return id;
        }

        public String getAnswer() {
            return answer;
        }

        public String getQuestion() {
            return question;
        }
    }
}
