/*
 * Abstract base for festival list items; each subclass reports its own view type.
 */
package com.renlelin.enbank.mvvm.presentationModel.festival;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public abstract class FestivalItemsPresentation implements PresentationModel {
    public abstract int getViewType();
}
