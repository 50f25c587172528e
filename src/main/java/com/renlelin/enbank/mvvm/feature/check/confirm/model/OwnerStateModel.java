/*
 * Presentation-layer form of the owner-state result, holding OwnerInfoModel entries.
 */
package com.renlelin.enbank.mvvm.feature.check.confirm.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OwnerStateModel {

    private int onGoing;
    private List<OwnerInfoModel> ownersInfo;
}
