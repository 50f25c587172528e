/*
 * Fetches the list of receipt themes from the online data source and converts it into domain
 * ReceiptTheme objects, so callers of ReceiptThemeRepository only see domain models.
 */
package com.renlelin.data.repository.receipt;

import com.renlelin.data.datasource.receipt.ReceiptThemeOnlineDataSource;
import com.renlelin.data.mapper.receipt.ReceiptThemeMapper;
import com.renlelin.domain.model.receipt.ReceiptTheme;
import com.renlelin.domain.repository.ReceiptThemeRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class ReceiptThemeDataRepository implements ReceiptThemeRepository {
    private final ReceiptThemeOnlineDataSource onlineDataSource;
    private final ReceiptThemeMapper receiptThemeMapper;

    @Inject
    public ReceiptThemeDataRepository(ReceiptThemeOnlineDataSource onlineDataSource, ReceiptThemeMapper receiptThemeMapper) {
        this.onlineDataSource = onlineDataSource;
        this.receiptThemeMapper = receiptThemeMapper;
    }

    @Override
    public Observable<List<ReceiptTheme>> getReceiptList() {
        // The mapper converts each list the data source emits. An error from the data source skips
        // the mapper and reaches the subscriber unchanged.
        return onlineDataSource.getReceiptList()
                .map(receiptThemeMapper::toDomain);
    }
}
