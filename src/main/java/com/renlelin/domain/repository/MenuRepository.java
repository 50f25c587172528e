/*
 * Fetches a MenuList of settings items for a given MenuRequest, delivered through an RxJava
 * Observable.
 */
package com.renlelin.domain.repository;

import com.renlelin.domain.model.menu.MenuList;
import com.renlelin.domain.model.menu.MenuRequest;

import io.reactivex.Observable;

public interface MenuRepository {
    Observable<MenuList> getSettingsItems(MenuRequest req);
}
