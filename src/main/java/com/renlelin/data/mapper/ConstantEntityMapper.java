/*
 * Converts a ConstantListEntity into a domain ConstantList by copying the id, key, keyName and
 * value of each ConstantEntity into a new Constant, keeping the list order.
 */
package com.renlelin.data.mapper;

import com.renlelin.data.entity.constant.ConstantEntity;
import com.renlelin.data.entity.constant.ConstantListEntity;
import com.renlelin.domain.model.constant.Constant;
import com.renlelin.domain.model.constant.ConstantList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConstantEntityMapper {

    @Inject
    public ConstantEntityMapper() {
    }

    /**
     * A null entity or a null item list throws NullPointerException in the loop, while an empty
     * item list gives an empty ConstantList.
     */
    public ConstantList toDomain(ConstantListEntity entity) {
        List<Constant> domainConstants = new ArrayList<>();
        for (ConstantEntity constantEntity : entity.getItems()) {
            domainConstants.add(new Constant(constantEntity.getId(), constantEntity.getKey(), constantEntity.getKeyName(), constantEntity.getValue()));
        }
        return new ConstantList(domainConstants);
    }
}
