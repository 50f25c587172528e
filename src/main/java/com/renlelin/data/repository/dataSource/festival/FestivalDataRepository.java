/*
 * Supplies festival items to the domain layer by asking FestivalDataSourceFactory for a data
 * source and turning each emitted FestivalEntity into a FestivalResponse with
 * FestivalItemResponseMapper. Both collaborators come in through the injected constructor and are
 * kept for the repository's lifetime.
 */
package com.renlelin.data.repository.dataSource.festival;

import com.renlelin.data.mapper.festival.FestivalItemResponseMapper;
import com.renlelin.domain.model.festival.FestivalResponse;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.festival.FestivalRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FestivalDataRepository implements FestivalRepository {

    private FestivalDataSourceFactory dataSourceFactory;
    private FestivalItemResponseMapper festivalItemResponseMapper;

    @Inject
    public FestivalDataRepository(FestivalDataSourceFactory dataSourceFactory,
                                  FestivalItemResponseMapper festivalItemResponseMapper) {

        this.dataSourceFactory = dataSourceFactory;
        this.festivalItemResponseMapper = festivalItemResponseMapper;

    }


    @Override
    public Observable<FestivalResponse> getFestivalItems() {
        // Each call creates a new data source. The mapper runs once per emitted entity, and errors
        // from the source reach the subscriber unmapped.
        return dataSourceFactory.create(CacheStrategy.ONLINE_FIRST).getFestivalItems().map(festivalEntity -> festivalItemResponseMapper.toDomain(festivalEntity));

    }

}
