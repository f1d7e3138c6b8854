package app.core;

import java.util.List;

/**
 * AiClient.planSelection's figures (estimateStudyRounds hands them on): rounds holds one PlanItem
 * per pass count 1 to 3, recommendedPasses the highest of them that fits the time limit (1 when
 * none does), maxPasses the most passes the days allow (0 when not even one fits), and byAi
 * whether the model was asked (true from estimateStudyRounds, false from the local estimate).
 */
public final class PlanEstimate {
    public final List rounds;
    public final int recommendedPasses;
    public final int maxPasses;
    public final boolean byAi;

    public PlanEstimate(List rounds, int recommendedPasses, int maxPasses, boolean byAi) {
        this.rounds = rounds;
        this.recommendedPasses = recommendedPasses;
        this.maxPasses = maxPasses;
        this.byAi = byAi;
    }

    public final List getRounds() { return rounds; }
    public final int getRecommendedPasses() { return recommendedPasses; }
    public final int getMaxPasses() { return maxPasses; }
    public final boolean getByAi() { return byAi; }

    @Override
    public String toString() {
        return "PlanEstimate(rounds=" + rounds + ", recommendedPasses=" + recommendedPasses + ", maxPasses=" + maxPasses + ", byAi=" + byAi + ")";
    }
}
