package com.renlelin.data.mapper.pack;

import com.renlelin.data.entity.pack.AvailableInternetPackageOperatorEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.pack.AvailableOperatorResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AvailableOperatorMapper implements DataLayerMapper<AvailableInternetPackageOperatorEntity, AvailableOperatorResponse> {
    @Inject
    public AvailableOperatorMapper() {
    }


    @Override
    public AvailableInternetPackageOperatorEntity toEntity(AvailableOperatorResponse availableOperatorResponse) {
        return null;
    }

    @Override
    public AvailableOperatorResponse toDomain(AvailableInternetPackageOperatorEntity availableInternetPackageOperatorEntity) {
        return new AvailableOperatorResponse(availableInternetPackageOperatorEntity.getOperators(), availableInternetPackageOperatorEntity.getPackageTypes());
    }

    // Replaces operator and package type codes with their Persian labels; unknown codes are dropped
    public AvailableInternetPackageOperatorEntity toGetFAName(AvailableInternetPackageOperatorEntity entity) {


        List<String> oprators = new ArrayList<>();
        // A null operator list or a null element throws NullPointerException, because the enhanced
        // for loop and the String switch both dereference their argument.
        for (String operator : entity.getOperators()) {
            // Matching is exact and case-sensitive on codes such as hamrahAval. So Irancell, the
            // spelling PackageResponseMapper matches, falls through here and is dropped.
            switch (operator) {
                case "irancell":
                    // Input order is kept and duplicates are not merged. For example, irancell,
                    // foo, rightel yields two labels in that order.
                    oprators.add("ایرانسل");
                    break;
                case "hamrahAval":
                    oprators.add("همراه اول");
                    break;

                case "rightel":
                    oprators.add("رایتل");
                    break;
            }
        }

        List<String> packageTypes = new ArrayList<>();
        for (String packagetype : entity.getPackageTypes()) {

            switch (packagetype) {
                case "PRE_PAID":
                    packageTypes.add("اعتباری");
                    break;
                case "POST_PAID":
                    packageTypes.add("دائمی");
                    break;

            }

        }
        // A new entity is built from the two new lists, and the input entity's lists are left as
        // they were.
        return new AvailableInternetPackageOperatorEntity(oprators, packageTypes);
    }
}
