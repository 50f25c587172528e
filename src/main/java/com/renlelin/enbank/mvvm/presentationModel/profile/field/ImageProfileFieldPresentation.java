/*
 * Image field that always reports itself valid, even when mandatory and empty, so it never sets an
 * error id.
 */
package com.renlelin.enbank.mvvm.presentationModel.profile.field;

public class ImageProfileFieldPresentation extends ProfileFieldPresentation {

    public ImageProfileFieldPresentation(String key, String title, String fieldType, boolean editable, String placeHolder,
                                         String value, boolean optional) {
        super(key, title, fieldType, editable, placeHolder, value, optional);
    }

    @Override
    public boolean isValid() {
        return true;
    }

}
