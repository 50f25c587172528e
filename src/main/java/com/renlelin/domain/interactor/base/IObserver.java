/*
 * Empty marker interface implemented by each base observer class here.
 */
package com.renlelin.domain.interactor.base;

public interface IObserver {

}
