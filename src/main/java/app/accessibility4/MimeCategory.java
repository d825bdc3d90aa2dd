package app.accessibility4;

import java.util.HashMap;
import java.util.Map;

/**
 * Mime type Category.
 * <p>
 * These categories are defined by their mime type. However supported mime types are only those listed under {@link #mimeTypes}.
 * <p>
 * Wildcard patterns are not supported in this map.
 * Instead, each mime type must be explicitly declared and mapped to a respective {@link MimeCategory}.
 * Any other mime type, including one with a wildcard pattern, is categorized under {@link #OTHER}.
 */
public enum MimeCategory {

    WORD,

    EXCEL,

    POWER_POINT,

    PDF,

    MP4,

    JPEG,

    OTHER;

    /**
     * Filled once by the static block below; lookups are exact and case-sensitive.
     */
    private static final Map<String, MimeCategory> mimeTypes = new HashMap<>();

    static {
        mimeTypes.put("application/msword", WORD);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.wordprocessingml.document", WORD); //docx

        mimeTypes.put("application/vnd.ms-word.document.macroEnabled.12", WORD); // .docm
        mimeTypes.put("application/vnd.openxmlformats-officedocument.wordprocessingml.template", WORD); // .dotx
        mimeTypes.put("application/vnd.ms-word.template.macroEnabled.12", WORD); //dotm

        mimeTypes.put("application/vnd.ms-excel", EXCEL);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", EXCEL); // xlsx

        mimeTypes.put("application/vnd.openxmlformats-officedocument.spreadsheetml.template", EXCEL); // .xltx
        mimeTypes.put("application/vnd.ms-excel.sheet.macroEnabled.12", EXCEL); // .xlsm
        mimeTypes.put("application/vnd.ms-excel.template.macroEnabled.12", EXCEL); // .xltm
        mimeTypes.put("application/vnd.ms-excel.addin.macroEnabled.12", EXCEL); // .xlam
        mimeTypes.put("application/vnd.ms-excel.sheet.binary.macroEnabled.12", EXCEL); // .xlsb

        mimeTypes.put("application/vnd.ms-powerpoint", POWER_POINT);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.presentationml.presentation", POWER_POINT);// .pptx
        mimeTypes.put("application/vnd.openxmlformats-officedocument.presentationml.template", POWER_POINT); //.potx
        mimeTypes.put("application/vnd.openxmlformats-officedocument.presentationml.slideshow", POWER_POINT); //.ppsx
        mimeTypes.put("application/vnd.ms-powerpoint.addin.macroEnabled.12", POWER_POINT); // .ppam
        mimeTypes.put("application/vnd.ms-powerpoint.presentation.macroEnabled.12", POWER_POINT); // .pptm
        mimeTypes.put("application/vnd.ms-powerpoint.template.macroEnabled.12", POWER_POINT); // .potm
        mimeTypes.put("application/vnd.ms-powerpoint.slideshow.macroEnabled.12", POWER_POINT); //.ppsm

        mimeTypes.put("application/pdf", PDF);

        mimeTypes.put("video/mp4", MP4);
        // QuickTime video is deliberately grouped with MP4, so both share one category.
        mimeTypes.put("video/quicktime", MP4); // .mov

        mimeTypes.put("image/jpeg", JPEG);
    }

    /**
     * Returns the category representing the given document mimeType
     *
     * @param mimeType Document mime type.
     * @return Associated MimeCategory, or {@link #OTHER} if the mime type is not mapped
     */
    public static MimeCategory fromMimeType(String mimeType) {
        // Lookup needs the exact string: "image/png", "image/jpg", "IMAGE/JPEG" and
        // "application/pdf; charset=x" all map to OTHER. A null mime type also yields OTHER, since
        // HashMap allows a null key.
        MimeCategory category = mimeTypes.get(mimeType);
        return category == null ? OTHER : category;
    }
}
