package com.zennetec.sdk.rest.models.clp.chart.score;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.clp.chart.time.Data;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/** The data set of a latest score: its name, its score details and its target line. */
public class LatestScoreDataset implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("score_details")
    private ScoreDetails scoreDetails;
    @SerializedName("targets")
    private Targets targets;

    public String getName() { return name; }

    public ScoreDetails getScoreDetails() { return scoreDetails == null ? new ScoreDetails() : scoreDetails; }

    public Targets getTargets() { return targets; }

    /** The points of a score's target line. */
    public static class Targets implements Serializable {
        @SerializedName("data")
        private List<Data> data;

        public List<Data> getData() { return data == null ? Collections.emptyList() : data; }
    }
}
