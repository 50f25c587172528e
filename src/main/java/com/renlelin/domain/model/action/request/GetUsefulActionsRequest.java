/*
 * This request type for useful actions is empty and carries no fields.
 */
package com.renlelin.domain.model.action.request;

public class GetUsefulActionsRequest {
}
