package com.renlelin.enbank.view.viewholder;

/**
 * An item shown as a title with a value beside it.
 */
public interface TitleValueModel {
    CharSequence getTitle();

    CharSequence getValue();
}
