package com.renlelin.domain.repository.action;

import com.renlelin.domain.model.action.UsefulActionList;
import com.renlelin.domain.model.action.request.GetUsefulActionsRequest;

import io.reactivex.Single;

public interface ActionRepository {

    /**
     * The actions the user takes most, split into card and deposit items; both lists are empty
     * when none is stored.
     */
    Single<UsefulActionList> getUsefulActions(GetUsefulActionsRequest request);
}
