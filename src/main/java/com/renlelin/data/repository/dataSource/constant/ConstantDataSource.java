/*
 * Declares no methods, so factory results must be cast to a concrete source before use.
 */
package com.renlelin.data.repository.dataSource.constant;

public interface ConstantDataSource {

}
