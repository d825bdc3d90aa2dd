/*
 * Lists the slots a component can occupy, as read and written by Gson.
 */
package app.metadata

import com.google.gson.annotations.SerializedName as Alias

enum class ComponentSlot(val asString: String) {
      /**
       * Gson reads either the value or the alternate name, so "Quick action" and "QUICK_ACTION"
       * both give QUICK_ACTION, and it writes the value; asString is kept separately and here
       * differs from the value.
       */
      @Alias(alternate = ["Quick action"],
             value = "QUICK_ACTION") QUICK_ACTION("Quick action"),
      @Alias(alternate = ["top"],
             value = "TOP") TOP("TOP"),
      @Alias(alternate = ["list_item"],
             value = "LIST_ITEM") LIST_ITEM("LIST_ITEM"),
      @Alias(alternate = ["top icon"],
             value = "TOP ICON") TOP_ICON("TOP ICON"),
      @Alias(alternate = ["field"],
             value = "FIELD") FIELD("FIELD"),
      @Alias(alternate = ["footer"],
             value = "FOOTER") FOOTER("FOOTER"),
      @Alias(alternate = ["leading_swipe"],
             value = "LEADING_SWIPE") LEADING_SWIPE("LEADING_SWIPE"),
      @Alias(alternate = ["trailing_swipe"],
             value = "TRAILING_SWIPE") TRAILING_SWIPE("TRAILING_SWIPE"),
      @Alias(alternate = ["header"],
             value = "HEADER") HEADER("HEADER"),
      @Alias(alternate = ["chart_screen_header"],
             value = "CHART_SCREEN_HEADER") CHART_SCREEN_HEADER("CHART_SCREEN_HEADER"),
      @Alias(alternate = ["media_section"],
             value = "MEDIA_SECTION") MEDIA_SECTION("MEDIA_SECTION"),
      /**
       * Unknown has no alias, so Gson matches only the name "Unknown".
       */
      Unknown("Unknown"),
  }
