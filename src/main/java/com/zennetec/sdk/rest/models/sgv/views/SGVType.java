/*
 * Gson matches each constant by its SerializedName string, and getClassOf returns the model class
 * stored with that constant.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import com.google.gson.annotations.SerializedName;

/**
 * The type of a server-described view, named by its "Type" member; each names the model class
 * the view is read as.
 */
public enum SGVType {
    @SerializedName("LinearLayout")
    LINEAR_LAYOUT(LinearLayoutSGVModel.class),
    @SerializedName("Text")
    TEXT(TextSGVModel.class),
    /**
     * Several types share a model class: HTML_TEXT reads as TextSGVModel like TEXT, and SOURCES as
     * ButtonSGVModel like BUTTON, so only the type tells them apart.
     */
    @SerializedName("HtmlText")
    HTML_TEXT(TextSGVModel.class),
    @SerializedName("ExpandableText")
    EXPANDABLE_TEXT(ExpandableTextSGVModel.class),
    @SerializedName("Button")
    BUTTON(ButtonSGVModel.class),
    @SerializedName("Sources")
    SOURCES(ButtonSGVModel.class),
    @SerializedName("SelectOne")
    SELECT_ONE(SelectOneSGVModel.class),
    @SerializedName("Image")
    IMAGE(ImageSGVModel.class),
    @SerializedName("Video")
    VIDEO(VideoSGVModel.class),
    @SerializedName("MediaImage")
    MEDIA_IMAGE(CampaignImageSGVModel.class),
    @SerializedName("MediaVideo")
    MEDIA_VIDEO(CampaignVideoSGVModel.class);

    private final Class<? extends SGVModel> classOf;

    SGVType(Class<? extends SGVModel> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends SGVModel> getClassOf() {
        return classOf;
    }
}
