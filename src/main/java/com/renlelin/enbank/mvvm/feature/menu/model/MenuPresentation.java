/*
 * Menu row base class. getViewType returns the layout id that MenuAdapter uses as the view type.
 */
package com.renlelin.enbank.mvvm.feature.menu.model;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

import java.io.Serializable;

public abstract class MenuPresentation implements PresentationModel, Serializable {
    public abstract int getViewType();
}
