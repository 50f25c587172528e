/*
 * Abstract base shared by the history list row models, adding no members of its own.
 */
package com.renlelin.enbank.ui.karpoosheh.model;

import com.renlelin.enbank.mvvm.base.model.ViewPresentationModel;

public abstract class KarpooshehModel implements ViewPresentationModel {
}
