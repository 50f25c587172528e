/*
 * Declares the reactive contract for loading receipt themes from a remote source as a single
 * stream of lists.
 */
package com.renlelin.data.datasource.receipt;

import com.renlelin.data.entity.receipt.ReceiptThemeEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ReceiptThemeOnlineDataSource {

    Observable<List<ReceiptThemeEntity>> getReceiptList();

}
