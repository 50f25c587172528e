/*
 * One answer in a submitted profile form: a field key and a value of any type.
 */
package com.renlelin.domain.model.profile.submitForm;

public class ProfileFormKeyValuePair {
    private String Key;
    private Object value;

    public ProfileFormKeyValuePair(String key, Object value) {
        Key = key;
        this.value = value;
    }

    public String getKey() {
        return Key;
    }

    public Object getValue() {
        return value;
    }
}
