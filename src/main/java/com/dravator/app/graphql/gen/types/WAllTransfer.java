package com.dravator.app.graphql.gen.types;

import java.util.List;

/**
 * Totals of the transfer page.
 */
public class WAllTransfer {
    private String totalAmount;
    private String estimateAmount;
    private List<String> rules;

    public WAllTransfer() {
    }

    public String getTotalAmount() {
        return this.totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getEstimateAmount() {
        return this.estimateAmount;
    }

    public void setEstimateAmount(String estimateAmount) {
        this.estimateAmount = estimateAmount;
    }

    public List<String> getRules() {
        return this.rules;
    }

    public void setRules(List<String> rules) {
        this.rules = rules;
    }

    @Override
    public String toString() {
        return "WAllTransfer{totalAmount='" + totalAmount + "', estimateAmount='" + estimateAmount + "', rules='" + rules + "'}";
    }
}
