/*
 * Carries one primitive flag that says whether the suggestion answer was seen.
 */
package com.renlelin.domain.model.profile;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class UpdateProfileSuggestionAnswerSeenRequest implements BaseDomainModel {
    private boolean seen;
}
