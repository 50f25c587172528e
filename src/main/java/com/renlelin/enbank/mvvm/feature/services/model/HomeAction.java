/*
 * Immutable services tile: a key, a title, a drawable resource and an optional action id. The
 * three-argument constructor leaves actionId null. copy does not read the current instance; it
 * builds a new tile entirely from its arguments.
 */
package com.renlelin.enbank.mvvm.feature.services.model;

import androidx.annotation.DrawableRes;

import com.renlelin.data.entity.menu.ServicesItemKey;
import com.renlelin.enbank.action.Actions;

import java.util.Objects;

public class HomeAction {

    private final ServicesItemKey id;
    private final String title;
    @DrawableRes
    private final int drawableRes;
    private final Actions actionId;

    public HomeAction(ServicesItemKey id, String title, @DrawableRes int drawableRes) {
        this(id, title, drawableRes, null);
    }

    public HomeAction(ServicesItemKey id, String title, @DrawableRes int drawableRes, Actions actionId) {
        this.id = id;
        this.title = title;
        this.drawableRes = drawableRes;
        this.actionId = actionId;
    }

    public HomeAction copy(ServicesItemKey id, String title, @DrawableRes int drawableRes, Actions actionId) {
        return new HomeAction(id, title, drawableRes, actionId);
    }

    public ServicesItemKey getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public Actions getActionId() {
        return actionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeAction)) return false;
        HomeAction that = (HomeAction) o;
        // ServicesItemKey is an enum, so == is equality for it, and actionId is also compared with
        // ==, by identity. The title uses Objects.equals, so two null titles are equal.
        return drawableRes == that.drawableRes && id == that.id && Objects.equals(title, that.title) && actionId == that.actionId;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal tiles get equal hashes; both
        // methods must change together.
        return Objects.hash(id, title, drawableRes, actionId);
    }
}
