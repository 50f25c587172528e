package com.renlelin.enbank.mvvm.feature.check.common.view;

import android.text.TextUtils;
import android.view.View;

import com.renlelin.domain.model.check.request.CheckPersonRequest;
import com.renlelin.enbank.R;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.input.TextInput;

import java.util.ArrayList;
import java.util.List;

/**
 * What the Sayad forms read from their inputs: text with English digits, required fields marked
 * when empty, and the receiver (a person by national code) as CheckPersonRequest holds it.
 */
public final class CheckForm {

    private CheckForm() {
    }

    /** The field's text with English digits, or null when it is empty. */
    public static String text(View root, int id) {
        String text = Utils.toEnglishNumber(((TextInput) root.findViewById(id)).getText().toString()).trim();
        return text.isEmpty() ? null : text;
    }

    /** The field's text; an empty field is marked and gives null. */
    public static String required(View root, int id) {
        TextInput input = root.findViewById(id);
        String text = text(root, id);
        if (text == null) input.setError(R.string.sayad_required, true);
        else input.removeError();
        return text;
    }

    public static CheckPersonRequest person(String sayadId, String idCode, String name) {
        CheckPersonRequest person = new CheckPersonRequest();
        person.setSayadId(sayadId);
        person.setIdCode(idCode);
        person.setIdType("INDIVIDUAL");
        person.setName(name);
        return person;
    }

    /** The form's one receiver, or null when the national code is missing. */
    public static List<CheckPersonRequest> receivers(View root) {
        String code = required(root, R.id.check_receiver_code);
        if (TextUtils.isEmpty(code)) return null;
        List<CheckPersonRequest> receivers = new ArrayList<>();
        receivers.add(person(null, code, text(root, R.id.check_receiver_name)));
        return receivers;
    }
}
