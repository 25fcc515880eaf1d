package com.dravator.app.graphql.gen.types;

import java.util.List;

/**
 * Market praise offer: the review texts, whether it is on and whether the user already got it.
 */
public class GCMarketPraiseReward {
    private List<GCRewardContent> reward;
    private List<String> content;
    private Boolean enabled;
    private Boolean isReward;

    public GCMarketPraiseReward() {
    }

    public List<GCRewardContent> getReward() {
        return this.reward;
    }

    public void setReward(List<GCRewardContent> reward) {
        this.reward = reward;
    }

    public List<String> getContent() {
        return this.content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public Boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getIsReward() {
        return this.isReward;
    }

    public void setIsReward(Boolean isReward) {
        this.isReward = isReward;
    }

    @Override
    public String toString() {
        return "GCMarketPraiseReward{reward='" + reward + "', content='" + content + "', enabled='" + enabled + "', isReward='" + isReward + "'}";
    }
}
