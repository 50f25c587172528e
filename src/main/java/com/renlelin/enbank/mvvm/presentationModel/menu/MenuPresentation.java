/*
 * Base for menu rows; each subclass returns its layout resource id as its view type.
 */
package com.renlelin.enbank.mvvm.presentationModel.menu;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

import java.io.Serializable;

public abstract class MenuPresentation implements PresentationModel, Serializable {

    public abstract int getViewType();

}
