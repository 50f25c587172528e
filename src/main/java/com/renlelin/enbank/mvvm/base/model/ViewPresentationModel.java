/*
 * A presentation model that also reports, as an int, which kind of view shows it.
 */
package com.renlelin.enbank.mvvm.base.model;

public interface ViewPresentationModel extends PresentationModel {

    int getViewType();
}
