package com.renlelin.enbank.model.feedback;

/**
 * A kind of feedback the server accepts.
 */
public class SuggestionTypeDto {
}
