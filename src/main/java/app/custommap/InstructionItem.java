package app.custommap;

import android.content.res.Resources;
import com.mappedin.sdk.models.MPIInstruction;
import com.mappedin.sdk.models.MPIMap;
import java.util.List;
import java.util.Locale;

/**
 * One step of the custom map's route as the steps list and the navigation hint show it: the
 * instruction's text (or its turn's text when the SDK gives none), its distance and the floor it
 * reaches, its turn's icon, and how many floors the route crosses.
 */
public final class InstructionItem {
    private final String title;
    private final Details details;
    private final int iconId;
    private final int stepCount;

    private InstructionItem(String title, Details details, int iconId, int stepCount) {
        this.title = title;
        this.details = details;
        this.iconId = iconId;
        this.stepCount = stepCount;
    }

    public static InstructionItem create(Resources resources, MPIInstruction instruction, List<MPIMap> pathMaps) {
        InstructionType type = InstructionType.Companion.fromBearing(instruction.getBearing());
        String title = instruction.getInstruction().isEmpty() ? resources.getString(type.getInstructionTextId()) : instruction.getInstruction();
        String text = String.format(Locale.getDefault(), "%d m", Math.round(instruction.getDistance()));
        MPIMap toMap = instruction.getAction() == null ? null : instruction.getAction().getToMap();
        if (toMap != null && pathMaps.contains(toMap)) {
            text = text + " · " + toMap.getName();
        }
        return new InstructionItem(title, new Details(text), type.getInstructionIconId(), pathMaps.size());
    }

    public String getTitle() {
        return title;
    }

    public Details getDetails() {
        return details;
    }

    public int getIconId() {
        return iconId;
    }

    public int getStepCount() {
        return stepCount;
    }

    /** The step's secondary line. */
    public static final class Details {
        private final String text;

        Details(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
