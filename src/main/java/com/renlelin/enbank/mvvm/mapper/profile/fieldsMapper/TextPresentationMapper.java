/*
 * Converts a TextProfileField into a TextProfileFieldPresentation by copying its ten values one to
 * one, with no transformation or validation.
 */
package com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper;

import com.renlelin.domain.model.profile.field.TextProfileField;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.TextProfileFieldPresentation;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TextPresentationMapper {

    /**
     * Package-private injectable constructor, so code outside this package gets instances through
     * injection or the generated factory.
     */
    @Inject
    TextPresentationMapper() {
    }

    /**
     * A null datum throws NullPointerException at the first getter call. Arguments are positional,
     * so their order must match the presentation constructor exactly.
     */
    public TextProfileFieldPresentation toPresentation(TextProfileField datum) {
        return new TextProfileFieldPresentation(
                datum.getKey(),
                datum.getTitle(),
                datum.getFieldType(),
                datum.isEditable(),
                datum.getPlaceHolder(),
                datum.getValue(),
                datum.isOptional(),
                datum.getMinLength(),
                datum.getMaxLength(),
                datum.getTextFieldType()
        );
    }
}
