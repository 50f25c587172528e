/*
 * Emits the available receipt themes as a List of ReceiptTheme through an RxJava Observable.
 */
package com.renlelin.domain.repository;

import com.renlelin.domain.model.receipt.ReceiptTheme;

import io.reactivex.Observable;

import java.util.List;

public interface ReceiptThemeRepository {
    Observable<List<ReceiptTheme>> getReceiptList();
}
