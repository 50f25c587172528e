/*
 * Builds a MultiSelectorProfileFieldPresentation from a domain MultiSelectorProfileField. The
 * stored value is decoded as a JSON array of strings, and each entry is passed through
 * Utils.toPersianNumber. The resulting list goes into the presentation along with the items and
 * the minimum and maximum selection counts.
 */
package com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper;

import com.renlelin.domain.model.profile.field.MultiSelectorProfileField;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.MultiSelectorProfileFieldPresentation;
import com.renlelin.enbank.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MultiSelectorPresentationMapper {

    @Inject
    MultiSelectorPresentationMapper() {
    }

    public MultiSelectorProfileFieldPresentation toPresentation(MultiSelectorProfileField profileField) {
        // The anonymous TypeToken keeps the List<String> element type, which Gson needs to decode
        // the array; for example, a value of ["1","3"] gives a two-entry list.
        List<String> indexes = (new Gson()).fromJson(profileField.getValue(), new TypeToken<List<String>>() {
        }.getType());
        List<String> indexesPersian = new ArrayList<>();
        // A null parse result or an empty array leaves indexesPersian empty rather than null.
        if (indexes != null && !indexes.isEmpty()) {
            for (String string : indexes) {
                indexesPersian.add(Utils.toPersianNumber(string));
            }
        }
        return new MultiSelectorProfileFieldPresentation(profileField.getKey(),
                profileField.getTitle(),
                profileField.getFieldType(),
                profileField.isEditable(),
                profileField.getPlaceHolder(),
                indexesPersian,
                profileField.isOptional(),
                profileField.getItems(),
                profileField.getMinSelectedItems(),
                profileField.getMaxSelectedItems());

    }


}
