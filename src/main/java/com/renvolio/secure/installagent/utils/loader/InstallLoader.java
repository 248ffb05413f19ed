/*
 * Reports an install step for an app to the server that the brand selects, and passes the outcome
 * to a LoadCallback. load maps the app status "try" to the action path and "suc" to the complete
 * path. It adds the app's ids to the request params and runs an ApiRequest. handleResponse parses
 * the reply, treating code 1000 as success and returning action_url for "try" or msg for "suc".
 * Other codes, parse failures and transport failures become onError calls.
 */
package com.renvolio.secure.installagent.utils.loader;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import model.AppInfo;
import model.InstallRequest;

public class InstallLoader {

    private static final String TAG = "a";

    private final LoadCallback callback;

    private final boolean isPrimaryBrand;

    public InstallLoader(LoadCallback callback, String brand) {
        this.callback = callback;
        // Exact, case-sensitive match: "renvolio" selects the primary host, and any other brand uses
        // the secondary host.
        this.isPrimaryBrand = brand.equals("renvolio");
    }

    /**
     * isTry picks which field a success reply yields: code 1000 with isTry gives action_url. Any
     * other code passes that code and msg on. A missing field or a non-JSON body ends in
     * ERROR_JSON with a null message.
     */
    private void handleResponse(String json, boolean isTry) {
        Logger.debug(TAG, "json=" + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 1000) {
                if (isTry) {
                    callback.onSuccess(jsonObject.getString("action_url"));
                } else {
                    callback.onSuccess(jsonObject.getString("msg"));
                }
            } else {
                callback.onError(code, jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(ErrorMessages.ERROR_JSON, null);
        }
    }

    public void load(Context context, final AppInfo appInfo,
                     InstallRequest installRequest) {
        ApiRequest apiRequest = new ApiRequest(context, isPrimaryBrand, new LoadListener() {
            @Override
            public void onSuccess(String response) {
                // Reached only after execute, which load runs only with a non-null appInfo whose
                // status was "try" or "suc".
                if (appInfo.getStatus().equals("try")) {
                    handleResponse(response, true);
                } else {
                    handleResponse(response, false);
                }
            }

            @Override
            public void onError(int code, String message) {
                // The request's own code and message are dropped, so every transport failure is
                // reported as ERROR_NETWORK.
                callback.onError(ErrorMessages.ERROR_NETWORK, null);
            }
        });
        // A null appInfo or installRequest ends in ERROR_USER without sending any request.
        if (appInfo != null && installRequest != null) {
            switch (appInfo.getStatus()) {
                case "try":
                    apiRequest.setPath("action");
                    break;

                case "suc":
                    apiRequest.setPath("complete");
                    break;

                default:
                    // Any status other than "try" or "suc" ends here before params are touched or
                    // a request is sent.
                    callback.onError(ErrorMessages.ERROR_UNKNOWN, null);
                    return;
            }
            // The three ids are put into the map returned by getParams, and that same map is
            // handed to the request, so these keys overwrite any values already stored under them.
            Map<String, String> requestParams = installRequest.getParams();
            requestParams.put("cam_id", appInfo.getCamId());
            requestParams.put("inv_id", appInfo.getInvId());
            requestParams.put("inv_hash", appInfo.getInvHash());

            apiRequest.setParams(requestParams);
            apiRequest.execute();
        } else {
            callback.onError(ErrorMessages.ERROR_USER, null);
        }
    }
}
