/*
 * Reads each profile form field through a custom Gson deserializer. The deserializer inspects the
 * raw fieldType string and hands the same JSON to the matching subclass, so callers get a
 * TextFieldEntity, a DropDownFieldEntity and so on, typed as ProfileFieldEntity. Gson's reflective
 * reading includes superclass fields, so the shared fields below are filled on every subclass.
 */
package com.renlelin.data.entity.profile.field;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

import lombok.Getter;

/**
 * The server sends every field in one list; fieldType picks the subclass the JSON is read into.
 */
@Getter
@JsonAdapter(ProfileFieldEntity.ByFieldType.class)
public class ProfileFieldEntity {
    @SerializedName("key")
    private String key;
    @SerializedName("title")
    private String title;
    @SerializedName("fieldType")
    private String fieldType;
    @SerializedName("editable")
    private boolean editable;
    @SerializedName("placeHolder")
    private String placeHolder;
    @SerializedName("value")
    private String value;
    @SerializedName("optional")
    private boolean optional;

    static class ByFieldType implements JsonDeserializer<ProfileFieldEntity> {
        @Override
        public ProfileFieldEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject object = json.getAsJsonObject();
            // A missing fieldType key becomes the empty string, which falls to the default branch.
            // Matching is exact and case-sensitive, so "text" also ends up as Plain.
            String fieldType = object.has("fieldType") ? object.get("fieldType").getAsString() : "";
            switch (fieldType) {
                case "TEXT":
                    // For example, {"fieldType":"TEXT","maxLength":10} becomes a TextFieldEntity
                    // with maxLength 10 and fieldType "TEXT".
                    return context.deserialize(json, TextFieldEntity.class);
                case "DATE_PICKER":
                    return context.deserialize(json, DatePickerFieldEntity.class);
                case "DROP_DOWN":
                    return context.deserialize(json, DropDownFieldEntity.class);
                case "IMAGE":
                    return context.deserialize(json, ImageFieldEntity.class);
                case "SINGLE_SELECTOR":
                    return context.deserialize(json, SingleSelectorFieldEntity.class);
                case "MULTI_SELECTOR":
                    return context.deserialize(json, MultiSelectorFieldEntity.class);
                default:
                    // Unknown types are read into Plain rather than ProfileFieldEntity, because
                    // asking the context for ProfileFieldEntity would reach this same adapter
                    // again and recurse without end.
                    return context.deserialize(json, Plain.class);
            }
        }
    }

    /**
     * Holds only the shared fields. JsonAdapter is not an inherited annotation, so Gson reads this
     * class reflectively.
     */
    static class Plain extends ProfileFieldEntity {
    }
}
