/*
 * Wires a ProfileSectionMapper to a ProfileFieldMapper built from one mapper per field kind,
 * parses a section from JSON with Gson and checks the mapped fields. Each field must come out, in
 * input order, as the domain subclass that its fieldType names, with its kind-specific values
 * carried over. An unknown fieldType must fall back to the plain ProfileField class.
 */
package com.renlelin.data.mapper.profile;

import com.google.gson.Gson;
import com.renlelin.data.entity.profile.ProfileSectionEntity;
import com.renlelin.data.mapper.profile.fieldsMapper.DatePickerMapper;
import com.renlelin.data.mapper.profile.fieldsMapper.DropDownMapper;
import com.renlelin.data.mapper.profile.fieldsMapper.ImageMapper;
import com.renlelin.data.mapper.profile.fieldsMapper.MultiSelectorMapper;
import com.renlelin.data.mapper.profile.fieldsMapper.ProfileFieldMapper;
import com.renlelin.data.mapper.profile.fieldsMapper.SingleSelectorMapper;
import com.renlelin.data.mapper.profile.fieldsMapper.TextFieldMapper;
import com.renlelin.domain.model.profile.ProfileSection;
import com.renlelin.domain.model.profile.field.DatePickerProfileField;
import com.renlelin.domain.model.profile.field.MultiSelectorProfileField;
import com.renlelin.domain.model.profile.field.ProfileField;
import com.renlelin.domain.model.profile.field.TextProfileField;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfileFieldMapperTest {

    /**
     * Built by hand, so the test runs the real mappers with no injection framework.
     */
    private final ProfileSectionMapper mapper = new ProfileSectionMapper(new ProfileFieldMapper(new DatePickerMapper(),
            new DropDownMapper(), new ImageMapper(), new MultiSelectorMapper(), new SingleSelectorMapper(),
            new TextFieldMapper()));

    @Test
    public void eachFieldBecomesTheDomainTypeItsFieldTypeNames() {
        // One field of each checked kind, plus SOMETHING_NEW to exercise the fallback for a
        // fieldType no mapper knows.
        ProfileSectionEntity section = new Gson().fromJson("{\"id\":\"s1\",\"title\":\"Personal\",\"enabled\":true,"
                + "\"fields\":["
                + "{\"key\":\"iban\",\"fieldType\":\"TEXT\",\"textFieldType\":\"IBAN\",\"maxLength\":26,\"optional\":true},"
                + "{\"key\":\"birth\",\"fieldType\":\"DATE_PICKER\",\"minDate\":100,\"maxDate\":200},"
                + "{\"key\":\"hobbies\",\"fieldType\":\"MULTI_SELECTOR\",\"items\":[\"a\",\"b\"],\"maxSelectedItems\":2},"
                + "{\"key\":\"note\",\"fieldType\":\"SOMETHING_NEW\",\"editable\":true}]}", ProfileSectionEntity.class);

        ProfileSection domain = mapper.toDomain(section);
        List<ProfileField> fields = domain.getProfileFields();

        assertEquals("Personal", domain.getTitle());
        // The casts also act as type checks: a wrong subclass throws ClassCastException and fails
        // the test.
        TextProfileField text = (TextProfileField) fields.get(0);
        assertEquals("IBAN", text.getTextFieldType());
        assertEquals(Integer.valueOf(26), text.getMaxLength());
        assertTrue(text.isOptional());
        // Only maxDate is asserted. The minDate of 100 is parsed but not checked.
        assertEquals(Long.valueOf(200), ((DatePickerProfileField) fields.get(1)).getMaxDate());
        MultiSelectorProfileField multi = (MultiSelectorProfileField) fields.get(2);
        assertEquals(Arrays.asList("a", "b"), multi.getItems());
        assertEquals(Integer.valueOf(2), multi.getMaxSelectedItems());
        // This compares the exact class, not instanceof, so any subclass fails here. The editable
        // flag must still be carried over.
        assertEquals(ProfileField.class, fields.get(3).getClass());
        assertTrue(fields.get(3).isEditable());
    }
}
