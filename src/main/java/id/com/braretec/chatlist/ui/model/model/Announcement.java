/*
 * Gson data holder for one announcement record, mapping each snake_case JSON key onto a camelCase
 * field through @SerializedName. Every field carries @Expose, so a Gson built to include only
 * exposed fields still reads and writes all of them. All field types are Serializable, so whole
 * instances go through Java serialization. Fields are boxed types, so keys missing from the JSON
 * stay null, apart from isActive.
 */
package id.com.braretec.chatlist.ui.model.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Announcement implements Serializable{

    /**
     * Boxed Integer rather than int, so an absent id reads back as null instead of 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("text_content")
    private String textContent;

    /**
     * Holds the image address as a raw string; nothing here parses or checks it.
     */
    @Expose
    @SerializedName("announcement_image_url")
    private String announcementImageUrl;

    @Expose
    @SerializedName("button_text")
    private String buttonText;

    @Expose
    @SerializedName("button_url")
    private String buttonUrl;

    @Expose
    @SerializedName("announcement_type")
    private String announcementType;

    /**
     * The class has an implicit no-arg constructor, which Gson runs, so this initializer applies
     * and a JSON body without is_active yields false rather than null.
     */
    @Expose
    @SerializedName("is_active")
    private Boolean isActive = false;

    @Expose
    @SerializedName("application_id")
    private Integer applicationId;

    /**
     * Timestamps are kept as the server's strings; no date parsing happens in this class, so
     * callers compare or format them themselves.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The textContent
     */
    public String getTextContent() {
        return textContent;
    }

    /**
     * 
     * @param textContent
     *     The text_content
     */
    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    /**
     * 
     * @return
     *     The announcementImageUrl
     */
    public String getAnnouncementImageUrl() {
        return announcementImageUrl;
    }

    /**
     * 
     * @param announcementImageUrl
     *     The announcement_image_url
     */
    public void setAnnouncementImageUrl(String announcementImageUrl) {
        this.announcementImageUrl = announcementImageUrl;
    }

    /**
     * 
     * @return
     *     The buttonText
     */
    public String getButtonText() {
        return buttonText;
    }

    /**
     * 
     * @param buttonText
     *     The button_text
     */
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    /**
     * 
     * @return
     *     The buttonUrl
     */
    public String getButtonUrl() {
        return buttonUrl;
    }

    /**
     * 
     * @param buttonUrl
     *     The button_url
     */
    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    /**
     * 
     * @return
     *     The announcementType
     */
    public String getAnnouncementType() {
        return announcementType;
    }

    /**
     * 
     * @param announcementType
     *     The announcement_type
     */
    public void setAnnouncementType(String announcementType) {
        this.announcementType = announcementType;
    }

    /**
     * 
     * @return
     *     The isActive
     */
    public Boolean getIsActive() {
        // Returns null, not false, if setIsActive(null) was called, so unboxing the result into a
        // boolean can throw.
        return isActive;
    }

    /**
     * 
     * @param isActive
     *     The is_active
     */
    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * 
     * @return
     *     The applicationId
     */
    public Integer getApplicationId() {
        return applicationId;
    }

    /**
     * 
     * @param applicationId
     *     The application_id
     */
    public void setApplicationId(Integer applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * 
     * @return
     *     The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * 
     * @param createdAt
     *     The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * 
     * @return
     *     The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * 
     * @param updatedAt
     *     The updated_at
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
