/*
 * Holds one third-party SDK entry. Gson fills it from the asset JSON, and the table and list
 * screens read it back through the getters. Gson matches JSON keys to these field names, so
 * renaming a field changes which key it reads. A key missing from the JSON leaves its field null.
 */
package com.minovan.vivo;

public class SdkItem {
    private String sdkName;
    private String purpose;
    private String collectedInfo;
    private String scope;
    private String privacyLink;
    private String company;
    /**
     * Kept as a single string rather than a list, and shown exactly as stored.
     */
    private String otherSdks;

    // Getters和Setters
    public String getSdkName() {
        return sdkName;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getCollectedInfo() {
        return collectedInfo;
    }

    public void setCollectedInfo(String collectedInfo) {
        this.collectedInfo = collectedInfo;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getPrivacyLink() {
        return privacyLink;
    }

    public void setPrivacyLink(String privacyLink) {
        this.privacyLink = privacyLink;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getOtherSdks() {
        return otherSdks;
    }

    public void setOtherSdks(String otherSdks) {
        this.otherSdks = otherSdks;
    }
}
