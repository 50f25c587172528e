/*
 * Text field validated first for length and then, by its text type, for format: IBAN, email, web
 * URL, mobile number or national code. The checks run in order and stop at the first failure,
 * which sets the matching error string. An empty optional value skips all of them.
 */
package com.renlelin.enbank.mvvm.presentationModel.profile.field;

import android.util.Patterns;

import com.renlelin.enbank.mvvm.screens.profile.viewholder.types.TextFieldType;
import com.renlelin.enbank.R;
import com.renlelin.enbank.util.IbanUtils;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.validation.ValidationUtil;

public class TextProfileFieldPresentation extends ProfileFieldPresentation {

    /**
     * Either bound may be null, and a maxLength of 0 also means no upper limit.
     */
    private Integer minLength, maxLength;
    /**
     * Must be the exact name of a TextFieldType constant, because isValid passes it to valueOf,
     * which throws for an unknown name or null.
     */
    private String textFieldType;

    public TextProfileFieldPresentation(String key, String title, String fieldType, boolean editable, String placeHolder,
                                        String value, boolean optional, Integer minLength, Integer maxLength, String textFieldType) {
        super(key, title, fieldType, editable, placeHolder, value, optional);
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.textFieldType = textFieldType;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public String getTextFieldType() {
        return textFieldType;
    }

    public Boolean isMaxLengthValid() {
        return maxLength != null && maxLength != 0;
    }

    @Override
    public boolean isValid() {
        // The value is cast before any check, so it must be a String or null.
        String value = (String) getValue();
        if (super.isValid() && !valueEmpty()) {
            // Length is checked before format: with maxLength 10, an 11-character email fails here
            // with the length error and never reaches the email pattern.
            if (LengthNotValid(value)) {
                setErrorResId(R.string.profile_field_length_invalid_one);
                return false;
            } else {
                // Types with no case here get only the length and mandatory checks.
                switch (TextFieldType.valueOf(textFieldType)) {
                    case IBAN:
                        if (!IbanUtils.validateIban(value)) {
                            setErrorResId(R.string.profile_field_not_valid);
                            return false;
                        }
                        break;
                    case EMAIL:
                        if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                            setErrorResId(R.string.profile_field_email_invalid);
                            return false;
                        }
                        break;
                    case URL:
                        if (!Patterns.WEB_URL.matcher(value).matches()) {
                            setErrorResId(R.string.profile_field_url_invalid);
                            return false;
                        }
                        break;
                    case MOBILE:
                        if (!Utils.validateMobileNumber(value)) {
                            setErrorResId(R.string.profile_field_mobile_invalid);
                            return false;
                        }
                        break;
                    case NATIONAL_CODE:
                        if (!ValidationUtil.isValidNationalCode(value)) {
                            setErrorResId(R.string.profile_field_national_code_invalid);
                            return false;
                        }
                        break;
                }
            }
        }

        // Execution reaches here when no check failed or the value was empty. Re-running the base
        // check then returns false only for an empty mandatory field.
        return super.isValid();
    }

    private boolean LengthNotValid(String value) {
        return (isMaxLengthValid() && value.length() > maxLength) ||
                (minLength != null && value.length() < minLength);
    }

}
