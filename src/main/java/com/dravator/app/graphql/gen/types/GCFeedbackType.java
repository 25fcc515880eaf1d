package com.dravator.app.graphql.gen.types;

/**
 * Feedback category, written bare into the createGCFeedback mutation.
 */
public enum GCFeedbackType {

    BUG,
    OPINION
}
