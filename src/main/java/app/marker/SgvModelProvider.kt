/*
 * Creates an SGVModel by parsing a fixed JSON card description with the Gson instance taken from
 * the AppComponent singleton. The layout is a horizontal outer group with a white background and a
 * border. It holds two vertical columns: one contains a 22 by 22 image bound to cell
 * caller_id.avatar, and the other contains right-aligned text bound to cell state, limited to 2
 * lines.
 */
package app.marker

import injection.AppComponent
import com.zennetec.sdk.rest.models.sgv.views.SGVModel

class SgvModelProvider {

    companion object {
        /**
         * JvmStatic lets Java callers invoke SgvModelProvider.createSgvModel() directly. Every
         * call parses the string again and returns a new model object.
         */
        @JvmStatic
        fun createSgvModel(): SGVModel {
            // Builds a basic SGV card template from a fixed JSON layout.
            return AppComponent.getInstance().gson.fromJson(
                "{\"Id\":\"container_slot_1\",\"Type\":\"ViewGroup\",\"Orientation\":\"Horizontal\",\"Alignment\":\"Stretch\",\"Distribution\":\"Auto\",\"BackgroundColor\":\"#FFFFFF\",\"BorderColor\":\"#F0F1F5\",\"BorderWidth\":2,\"CornerRadius\":5,\"Children\":[{\"Id\":\"container_slot_4\",\"Type\":\"ViewGroup\",\"Orientation\":\"Vertical\",\"Alignment\":\"Stretch\",\"Distribution\":\"Auto\",\"Children\":[{\"Type\":\"ViewGroup\",\"Id\":\"container_slot_5\",\"Orientation\":\"Horizontal\",\"Alignment\":\"Left\",\"Distribution\":\"Auto\",\"Children\":[{\"Type\":\"Image\",\"CornerRadius\":11,\"CellId\":\"caller_id.avatar\",\"Height\":22,\"Width\":22,\"Scaling\":\"Fill\",\"BorderColor\":\"#637274\",\"BorderWidth\":2,\"Id\":\"caller_id.avatar\"}]}]},{\"Type\":\"ViewGroup\",\"Id\":\"container2_slot\",\"Orientation\":\"Vertical\",\"Alignment\":\"Stretch\",\"Distribution\":\"Auto\",\"Children\":[{\"Type\":\"ViewGroup\",\"Id\":\"container_slot_6\",\"Orientation\":\"Horizontal\",\"Alignment\":\"Right\",\"Distribution\":\"Auto\",\"Children\":[{\"Type\":\"Text\",\"Text\":\"\",\"CellId\":\"state\",\"Margin\":{\"Left\":10,\"Top\":5},\"TextColor\":\"#474D5A\",\"TextAlignment\":\"Center\",\"MaxLines\":2,\"Font\":{\"Weight\":\"regular\",\"Size\":10},\"Id\":\"state\"}]}]}],\"studio_card_id\":\"08d93bef0f733300c46f5cbac4767e11\"}",
                SGVModel::class.java
            )
        }
    }
}
