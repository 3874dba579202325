package com.zalvezo.earnrealmoney.dialogs.quest_point_earn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A question of AGQL with its choices; the chosen choice's index is the answer sent to AEPFQ.
 */
public class questModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("choices")
    @Expose
    private List<String> choices;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getChoices() {
        return choices;
    }
}
