/*
 * Fixed set of subjects a piece of user feedback can have.
 */
package com.renlelin.enbank.model.userFeedBack;

public enum FeedBackSubject {
    Problem, Suggestion, Criticism
}
