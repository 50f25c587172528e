/*
 * Contract for any source of receipt theme entities, which the repository maps to domain objects.
 */
package com.renlelin.data.repository.dataSource.receipt;

import com.renlelin.data.entity.receipt.ReceiptThemeEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ReceiptThemeDataSource {

    Observable<List<ReceiptThemeEntity>> getReceiptList();
}
