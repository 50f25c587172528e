/*
 * Immutable answer entry with a text, a creation time and a seen flag, identified by id alone.
 */
package com.renlelin.enbank.mvvm.feature.feedback.model;

import java.util.Objects;

public class SuggestionAnswerPresentationModel {

    private final String id;
    private final String text;
    private final long creation;
    private final boolean seen;

    public SuggestionAnswerPresentationModel(String id, String text, long creation, boolean seen) {
        this.id = id;
        this.text = text;
        this.creation = creation;
        this.seen = seen;
    }

    public String getText() {
        return text;
    }

    public long getCreation() {
        return creation;
    }

    public boolean isSeen() {
        return seen;
    }

    @Override
    public boolean equals(Object o) {
        // Only id decides equality. Two answers with id "7" but different text or seen flags are
        // equal, and a null id equals only another null id. instanceof rejects null and other
        // types.
        return o instanceof SuggestionAnswerPresentationModel && Objects.equals(id, ((SuggestionAnswerPresentationModel) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
