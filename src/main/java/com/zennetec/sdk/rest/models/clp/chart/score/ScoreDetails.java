package com.zennetec.sdk.rest.models.clp.chart.score;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.clp.chart.Direction;
import java.io.Serializable;

/**
 * A performance-analytics score's latest value against the one before: the change (in percent),
 * its arrow ("up", "down", "steady"), the good direction and both dates written for display.
 */
public class ScoreDetails implements Serializable {
    @SerializedName("score")
    private String score;
    @SerializedName("change")
    private String change;
    @SerializedName("change_arrow")
    private String changeArrow;
    @SerializedName("direction")
    private Direction direction;
    @SerializedName("human_date")
    private String humanDate;
    @SerializedName("human_previous_date")
    private String humanPreviousDate;

    public String getScore() { return score; }

    public String getChange() { return change; }

    public String getChangeArrow() { return changeArrow; }

    public Direction getDirection() { return direction == null ? Direction.None : direction; }

    public String getHumanDate() { return humanDate; }

    public String getHumanPreviousDate() { return humanPreviousDate; }
}
