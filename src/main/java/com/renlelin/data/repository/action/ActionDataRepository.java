package com.renlelin.data.repository.action;

import com.renlelin.data.cache.base.CacheDataBase;
import com.renlelin.data.entity.action.UsefulActionEntity;
import com.renlelin.domain.model.action.UsefulAction;
import com.renlelin.domain.model.action.UsefulActionList;
import com.renlelin.domain.model.action.request.GetUsefulActionsRequest;
import com.renlelin.domain.repository.action.ActionRepository;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Reads the useful actions from the usefulAction table of the cache database. A row whose source
 * type is "CARD" (in any case) is a card item, any other row a deposit item.
 */
public class ActionDataRepository implements ActionRepository {

    private final CacheDataBase cacheDataBase;

    @Inject
    public ActionDataRepository(CacheDataBase cacheDataBase) {
        this.cacheDataBase = cacheDataBase;
    }

    @Override
    public Single<UsefulActionList> getUsefulActions(GetUsefulActionsRequest request) {
        return cacheDataBase.getDataBase().actionDaoAccess().getUsefulActions().map(entities -> {
            List<UsefulAction> cardItems = new ArrayList<>();
            List<UsefulAction> depositItems = new ArrayList<>();
            for (UsefulActionEntity entity : entities) {
                UsefulAction action = new UsefulAction(entity.getActionId(), entity.getCountOfTransaction(),
                        entity.getDescription(), entity.getSourceType());
                if ("CARD".equalsIgnoreCase(entity.getSourceType())) cardItems.add(action);
                else depositItems.add(action);
            }
            return new UsefulActionList(cardItems, depositItems);
        });
    }
}
