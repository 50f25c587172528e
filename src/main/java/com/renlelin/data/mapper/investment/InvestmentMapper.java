/*
 * Converts investment fund entities into an InvestmentList with one Investment each, in list
 * order, and converts each icon through MediaMapper.
 */
package com.renlelin.data.mapper.investment;

import com.renlelin.data.entity.investment.InvestmentItemEntity;
import com.renlelin.data.mapper.media.MediaMapper;
import com.renlelin.domain.model.investment.Investment;
import com.renlelin.domain.model.investment.InvestmentList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InvestmentMapper {

    /**
     * Built directly rather than injected, so each InvestmentMapper owns its own MediaMapper.
     */
    private final MediaMapper mediaMapper = new MediaMapper();

    @Inject
    public InvestmentMapper() {
    }

    public InvestmentList toDomain(List<InvestmentItemEntity> entities) {
        List<Investment> investments = new ArrayList<>();
        // A null list throws NullPointerException; an empty one gives an empty InvestmentList.
        for (InvestmentItemEntity entity : entities) {
            investments.add(new Investment(entity.getFundType(), mediaMapper.toDomain(entity.getIcon()), entity.getName(),
                    entity.isEnable(), entity.getUniqueId(), entity.getDescription()));
        }
        return new InvestmentList(investments);
    }
}
