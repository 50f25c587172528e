/*
 * Serves receipt themes to the domain layer by asking the injected factory for a data source,
 * fetching its entity list and turning each emitted list into domain objects with the mapper.
 */
package com.renlelin.data.repository.dataSource.receipt;

import com.renlelin.data.mapper.receipt.ReceiptThemeMapper;
import com.renlelin.domain.model.receipt.ReceiptTheme;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.ReceiptThemeRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReceiptThemeDataRepository implements ReceiptThemeRepository {

    private ReceiptThemeDataSourceFactory dataSourceFactory;
    private ReceiptThemeMapper receiptThemeMapper;

    @Inject
    public ReceiptThemeDataRepository(ReceiptThemeDataSourceFactory dataSourceFactory,
                                      ReceiptThemeMapper receiptThemeMapper) {
        this.dataSourceFactory = dataSourceFactory;
        this.receiptThemeMapper = receiptThemeMapper;
    }

    @Override
    public Observable<List<ReceiptTheme>> getReceiptList() {
        // The source is built and queried as soon as this method runs. Only the mapping waits for
        // each emitted list, and errors reach the subscriber unmapped.
        return
                dataSourceFactory.create(CacheStrategy.ONLINE_FIRST)
                        .getReceiptList()
                        .map(list -> receiptThemeMapper.toDomain(list));

    }
}
