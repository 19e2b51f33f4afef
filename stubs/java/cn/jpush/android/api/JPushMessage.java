/* Stand-in for the JPush Android SDK (a push connection with native code, not served here): the result of an alias, tag or mobile-number operation. */
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private String alias;
    private Set<String> tags;
    private String checkTag;
    private boolean tagCheckStateResult;
    private boolean tagCheckOperator;
    private int errorCode;
    private int sequence;
    private String mobileNumber;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public void setTags(Set<String> tags) {
        this.tags = tags;
    }

    public String getCheckTag() {
        return checkTag;
    }

    public void setCheckTag(String checkTag) {
        this.checkTag = checkTag;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }

    public void setTagCheckStateResult(boolean tagCheckStateResult) {
        this.tagCheckStateResult = tagCheckStateResult;
    }

    public boolean isTagCheckOperator() {
        return tagCheckOperator;
    }

    public void setTagCheckOperator(boolean tagCheckOperator) {
        this.tagCheckOperator = tagCheckOperator;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', tags=" + tags + ", checkTag='" + checkTag + "', errorCode="
                + errorCode + ", tagCheckStateResult=" + tagCheckStateResult + ", isTagCheckOperator="
                + tagCheckOperator + ", sequence=" + sequence + ", mobileNumber=" + mobileNumber + "}";
    }
}
