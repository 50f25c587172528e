/*
 * Supplies the domain partner list by asking a data source from the injected factory for partner
 * entities and converting each emitted entity into a PartnerList through the mapper; the class
 * keeps no state beyond these two collaborators.
 */
package com.renlelin.data.repository.dataSource.partners;

import com.renlelin.data.mapper.partners.PartnersMapper;
import com.renlelin.domain.model.partners.PartnerList;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.PartnersRepository;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PartnersDataRepository implements PartnersRepository {

    private PartnersDataSourceFactory sourceFactory;
    private PartnersMapper partnersMapper;

    @Inject
    public PartnersDataRepository(PartnersDataSourceFactory sourceFactory,
                                  PartnersMapper partnersMapper) {
        this.sourceFactory = sourceFactory;
        this.partnersMapper = partnersMapper;
    }

    @Override
public Observable<PartnerList>getPartners(){
        // Each call asks the factory for a fresh data source, and source errors pass through the
        // map unchanged.
        return sourceFactory.create(CacheStrategy.ONLINE_FIRST).getPartners()
        .map(entity->partnersMapper.toDomain(entity));

        }
        }
