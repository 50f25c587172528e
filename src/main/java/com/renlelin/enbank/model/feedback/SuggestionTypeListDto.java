/*
 * Carries a list of suggestion types, which Gson reads or writes through the exposed field.
 */
package com.renlelin.enbank.model.feedback;

import com.google.gson.annotations.Expose;

import java.util.List;

public class SuggestionTypeListDto {

    @Expose
    private List<SuggestionTypeDto> suggestionTypes;

    public List<SuggestionTypeDto> getSuggestionTypes() {
        return suggestionTypes;
    }

    public void setSuggestionTypes(List<SuggestionTypeDto> suggestionTypes) {
        this.suggestionTypes = suggestionTypes;
    }
}
