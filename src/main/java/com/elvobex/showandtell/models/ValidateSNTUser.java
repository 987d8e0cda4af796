/*
 * Models a response that validates a user and carries distribution groups, languages and an info
 * object. The three status checks each first require isValidResponse() and then compare the
 * trimmed status code case-insensitively against "100", "101" or "102". For a given status code,
 * at most one of them returns true.
 */
package com.elvobex.showandtell.models;

import java.io.Serializable;
import java.util.List;

public class ValidateSNTUser extends BaseSlingResponse {

    public class SNTDetails implements Serializable{
        private List<RxSlingData.DistributionGroup> distGroupList;
        private List<RxSlingData.SelectedLanguage> languagesList;
        private RxSlingData sntInfo;

        public void setSntInfo(RxSlingData sntInfo) {
            this.sntInfo = sntInfo;
        }

        public RxSlingData getSntInfo() {
            return sntInfo;
        }

        public List<RxSlingData.DistributionGroup> getDistGroupList() {
            return distGroupList;
        }

        public void setLanguagesList(List<RxSlingData.SelectedLanguage> languagesList) {
            this.languagesList = languagesList;
        }

        public List<RxSlingData.SelectedLanguage> getLanguagesList() {
            return languagesList;
        }
    }

    private SNTDetails data;

    public SNTDetails getData() {
        return data;
    }

    public boolean isAuthorisedAndExists(){
        // The && stops evaluation when isValidResponse() is false, before statusCode is trimmed.
        return isValidResponse() && statusCode.trim().equalsIgnoreCase("101");
    }

    public boolean isAuthorisedAndNotExists(){
        return isValidResponse() && statusCode.trim().equalsIgnoreCase("100");
    }

    public boolean isNotAuthorised(){
        return isValidResponse() && statusCode.trim().equalsIgnoreCase("102");
    }
}
