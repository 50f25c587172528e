/*
 * Image field type with no fields beyond the shared ones.
 */
package com.renlelin.data.entity.profile.field;

public class ImageFieldEntity extends ProfileFieldEntity {
}
