/*
 * One saved bill. The DAO builds each entity from a table row through the all-args constructor,
 * whose parameters follow field order: id, billId, billType, creationDate, title,
 * userBillUniqueId.
 */
package com.renlelin.data.entity.bill;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@Getter
@AllArgsConstructor
public class SavedBillEntity {
    /**
     * The only field with a setter; it is transient, so Gson skips it.
     */
    @Setter
    private transient Long id;
    @SerializedName("billId")
    private String billId;
    @SerializedName("billType")
    private String billType;
    @SerializedName("creationDate")
    private Long creationDate;
    @SerializedName("title")
    private String title;
    @SerializedName("userBillUniqueId")
    private String userBillUniqueId;
}
