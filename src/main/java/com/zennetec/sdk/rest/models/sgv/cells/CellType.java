/*
 * Names each cell type Gson can read from the Type member, and ties it to the Cell subclass that
 * type is read as, which getClassOf returns.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import com.google.gson.annotations.SerializedName;

/**
 * The type of a cell, named by its "Type" member; each names the class the cell is read as.
 */
public enum CellType {
    /**
     * With Gson's enum handling, a Type string not listed here reads as null.
     */
    @SerializedName("Text")
    TEXT(TextCell.class),
    @SerializedName("Button")
    BUTTON(ButtonCell.class),
    @SerializedName("Date")
    DATE(DateCell.class),
    @SerializedName("Number")
    NUMBER(NumberCell.class),
    @SerializedName("Boolean")
    BOOLEAN(BooleanCell.class),
    @SerializedName("Image")
    IMAGE(ImageCell.class),
    @SerializedName("Attachment")
    ATTACHMENT(AttachmentCell.class),
    @SerializedName("Media")
    MEDIA(MediaCell.class),
    @SerializedName("MediaPdf")
    MEDIA_PDF(PdfMediaCell.class),
    @SerializedName("Workflow")
    WORKFLOW(WorkflowCell.class),
    @SerializedName("Checklist")
    CHECKLIST(ChecklistCell.class),
    /**
     * Both rating kinds read as RatingCell; only the constant tells a spannable rating from a
     * select rating.
     */
    @SerializedName("SpannableRating")
    SPANNABLE_RATING(RatingCell.class),
    @SerializedName("SelectRating")
    SELECT_RATING(RatingCell.class);

    private final Class<? extends Cell> classOf;

    CellType(Class<? extends Cell> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends Cell> getClassOf() {
        return classOf;
    }
}
