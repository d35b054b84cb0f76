/*
 * Holds one headline as Gson parses it, with fields read from the JSON keys in the SerializedName
 * annotations, and is Serializable so it can travel in an Intent. The image URL is exposed only in
 * normalized form: getImageUrl turns backslashes into forward slashes and returns an empty string
 * when there is no image. equals, hashCode and toString all use that normalized URL. Two headlines
 * whose raw URLs differ only in slash direction are therefore equal and hash alike.
 */
package com.evtaza.okoildemo.market_trends.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ArticleDetail implements java.io.Serializable {
    @SerializedName("newId")
    private String newId;
    @SerializedName("newsType")
    private String newsType;
    @SerializedName("newName")
    private String newName;
    @SerializedName("newDesc")
    private String newDesc;
    @SerializedName("newImageUrl")
    private String newImageUrl;
    @SerializedName("website")
    private String website;
    @SerializedName("jsContent")
    private String jsContent;
    @SerializedName("verifyTime")
    private String verifyTime;
    @SerializedName("commentCount")
    private String commentCount;
    /**
     * Gson reads the key "isCollection" into this boolean, and equals compares it by value.
     */
    @SerializedName("isCollection")
    private boolean isCollection;

    public String getImageUrl() {
        // Example: "a\b.png" becomes "a/b.png", while a null or empty URL gives "" and never null.
        return hasImage()?newImageUrl.replace("\\", "/"):"";
    }

    public boolean hasImage() {
        // TextUtils.isEmpty is true for both null and "", so either one counts as having no image.
        return !TextUtils.isEmpty(newImageUrl);
    }

    /**
     * A subclass can override this to refuse equality. equals calls it on the other object so that
     * the relation stays symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ArticleDetail;
    }

    // the image url takes part in its normalized form
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ArticleDetail)) {
            return false;
        }
        ArticleDetail other = (ArticleDetail) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // TextUtils.equals treats two nulls as equal, and a null URL matches an empty URL because
        // both normalize to "".
        return TextUtils.equals(newId, other.newId)
                && TextUtils.equals(newsType, other.newsType)
                && TextUtils.equals(newName, other.newName)
                && TextUtils.equals(newDesc, other.newDesc)
                && TextUtils.equals(getImageUrl(), other.getImageUrl())
                && TextUtils.equals(website, other.website)
                && TextUtils.equals(jsContent, other.jsContent)
                && TextUtils.equals(verifyTime, other.verifyTime)
                && TextUtils.equals(commentCount, other.commentCount)
                && isCollection == other.isCollection;
    }

    @Override
    public int hashCode() {
        // Each field multiplies the running result by 59 and adds its own hash. Null fields add
        // 43, and the boolean adds 79 when true or 97 when false.
        int result = 1;
        result = result * 59 + (newId == null ? 43 : newId.hashCode());
        result = result * 59 + (newsType == null ? 43 : newsType.hashCode());
        result = result * 59 + (newName == null ? 43 : newName.hashCode());
        result = result * 59 + (newDesc == null ? 43 : newDesc.hashCode());
        // Uses getImageUrl, just as equals does, so that objects equal under the normalized URL
        // also get the same hash.
        String imageUrl = getImageUrl();
        result = result * 59 + (imageUrl == null ? 43 : imageUrl.hashCode());
        result = result * 59 + (website == null ? 43 : website.hashCode());
        result = result * 59 + (jsContent == null ? 43 : jsContent.hashCode());
        result = result * 59 + (verifyTime == null ? 43 : verifyTime.hashCode());
        result = result * 59 + (commentCount == null ? 43 : commentCount.hashCode());
        result = result * 59 + (isCollection ? 79 : 97);
        return result;
    }

    @Override
    public String toString() {
        // Prints the normalized URL under the newImageUrl label, not the raw field value.
        return "HeadlineInfoEntity(newId=" + newId + ", newsType=" + newsType + ", newName=" + newName
                + ", newDesc=" + newDesc + ", newImageUrl=" + getImageUrl() + ", website=" + website
                + ", jsContent=" + jsContent + ", verifyTime=" + verifyTime + ", commentCount=" + commentCount
                + ", isCollection=" + isCollection + ")";
    }
}
