/*
 * Turns OnlineData's id-based page request into page-number requests for a server that pages by
 * number. The page number is worked out from how many items are already held. When the held count
 * falls in the middle of a page, the next page is fetched too so the reply is topped up to a full
 * page. Each numbered request goes through the abstract fetch, ServerResponseHandler judges the
 * reply and supplies error messages, and the abstract parser pulls out the items.
 */
package com.renlelin.enbank.data.onlinedata;

import android.content.Context;
import android.util.Log;

import com.renlelin.enbank.network.ServerResponseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public abstract class PagedOnlineData<Id, T extends IdentifiableOnlineObject<Id>> extends OnlineData<Id, T> {
				
    private static final String TAG = "PagedOnlineData";

    public PagedOnlineData(Context context, String name) {
        super(context, name);
    }

    @Override
    protected void getDataFromServer(Id highId, Id lowId, int count, ServerResponseData<T> responseData) {
        List<T> existingData = getAll();

        // No low id, or no data yet, means the first page, number 0.
        if (lowId == null || existingData == null) {
            getDataFromServer(0L, count, responseData);
        } else {
            ArrayList<T> data = new ArrayList<>(existingData);
            // Integer division gives the page the next item falls on: 45 items held with a count
            // of 20 gives page 2.
            int lastPageNumber = data.size() / count;

            ServerResponseData<T> tempResponseData = new ServerResponseData<>();
            getDataFromServer(lastPageNumber, count, tempResponseData);

            //did some error occur?
            if (!tempResponseData.successful) {
                copyServerResponse(tempResponseData, responseData);
            } else {
                List<T> respondData = tempResponseData.data;

                // A full page, or a held count that sits on a page boundary (40 with a count of
                // 20), is passed back unchanged.
                if (respondData.size() == count || data.size() % count == 0) {
                    //first cases: it was the last element or everything was just ok
                    //second case: last page + already has that much data... so that's it, it's the last page
                    copyServerResponse(tempResponseData, responseData);
                } else {
                    int nLastPageNewElements = respondData.size();
                    // For example, with 45 held, suppose page 2 returns 8 items. Then 12 are still
                    // missing, so page 3 is fetched and at most its first 12 items are appended,
                    // giving 20.
                    int nRemainedToGet = Math.max(0, count - nLastPageNewElements);

                    // tempResponseData is reused here. respondData still points to the first
                    // page's list, because each fetch assigns a new list.
                    getDataFromServer(lastPageNumber + 1, count, tempResponseData);

                    //did some error occur?
                    if (!tempResponseData.successful) {
                        copyServerResponse(tempResponseData, responseData);
                    } else {
                        List<T> next = tempResponseData.data;

                        if (next.size() > 0) {
                            List<T> newPage = next.subList(0, Math.min(nRemainedToGet, next.size()));
                            respondData.addAll(newPage);
                        }

                        responseData.successful = true;
                        responseData.data = respondData;
                    }
                }
            }
        }
    }

    private int findPosition(List<T> list, Id id) {
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i).getId())) {
                return i;
            }
        }

        return -1;
    }

    private void copyServerResponse(ServerResponseData<T> from, ServerResponseData<T> to) {
        to.successful = from.successful;
        to.errorMessage = from.errorMessage;
        to.data = from.data;
    }

    /**
     * Always fills responseData. Success gives a non-null list built from the parsed items. A
     * functional failure or an IOException gives successful set to false with an error message,
     * and every failure is logged.
     */
    protected void getDataFromServer(long pageNumber, int itemCountOfEachPage, ServerResponseData<T> responseData) {
        try {
            Response response = getDataFromServer(pageNumber, itemCountOfEachPage);
            boolean functionallySuccessful = ServerResponseHandler.checkResponse(response);

            if (functionallySuccessful) {
                responseData.successful = true;

                List<T> returnedData = getDataFromResponse(response);
                // A null result from the parser becomes an empty list, so callers can read its
                // size without a null check.
                responseData.data = returnedData != null ? new ArrayList<>(returnedData) : new ArrayList<>();
            } else {
                responseData.successful = false;
                responseData.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());
                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
            }
        } catch (IOException e) {
            responseData.successful = false;
            responseData.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext());
        }

        if (!responseData.successful) {
            Log.e(TAG, "Failed to get auto normal transfers with message: " + responseData.errorMessage);
        }
    }

    /**
     * Subclasses perform the request for one numbered page.
     */
    protected abstract Response getDataFromServer(long pageNumber, int itemCountOfEachPage) throws IOException;
    /**
     * Subclasses extract the items from a successful response; returning null is allowed.
     */
    protected abstract List<T> getDataFromResponse(Response response);
}
