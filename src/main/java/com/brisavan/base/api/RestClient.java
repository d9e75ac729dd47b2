/*
 * Sends the app's network calls through one shared Volley queue: JSON object requests, JSON array
 * requests, and multipart image uploads. Each is built as an anonymous request with its own
 * response parsing, header building and error handling. A public method resolves the URL and
 * builds the request. It then queues the request if WebserviceConstant reports the device online;
 * otherwise it shows a no-internet dialog whose retry queues the same request object. Successful
 * bodies reach the caller's DataObserver as text through verifyResponse, while failures are sorted
 * by Volley error type and HTTP status into a user message and a numeric code for onFailure. An
 * auth failure also clears preferences and leads to sign-in, and statuses 505, 515 and 525 also
 * pass through a preference-gated update dialog.
 */
package com.brisavan.base.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.DateFormatConversion;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.VolleyMultipartRequest;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to trigger request to the server.
 * This is singleton class.
 */

public class RestClient {

    /**
     * Private so the only instance is the eagerly created one below.
     */
    private RestClient() {
    }

    /**
     * Returns the instance created during class initialization, which finishes before any caller
     * can reach this method, so the result is not null.
     */
    public static RestClient getInstance() {
        return ourInstance;
    }

    /**
     * Created once when the class loads, so getInstance needs no locking or lazy check.
     */
    static private RestClient ourInstance = new RestClient();

    /**
     * Builds the final request URL from either a relative path or a full address, escaping percent
     * signs and spaces the same way in both cases.
     */
    private static String getAbsoluteUrl(String relativeUrl) {

        String url;

        if (!relativeUrl.startsWith("http")) {
            // Percent signs are escaped before spaces; the reverse order would turn each fresh %20
            // into %2520. Example: "items/50% off" becomes "items/50%25%20off". Neither pattern
            // has regex meaning, so replaceAll works as a plain replacement. Input that is already
            // encoded is escaped again, so "a%20b" becomes "a%2520b".
            url = ApiList.BASE_URL + relativeUrl.replaceAll("%", "%25").replaceAll(" ", "%20");
            Log.d("getAbsoluteUrl", url);
        } else {
            // Same escaping as the relative branch, without the base prefix.
            url = relativeUrl.replaceAll("%", "%25").replaceAll(" ", "%20");
            Log.d("getAbsoluteUrl1", url);
        }

        return url;
    }

    /**
     * This method is used to post json object to the server.
     *
     * @param currActivity      Current Activity
     * @param requestMethod     Request Method (POST or GET)
     * @param url               Relative Url
     * @param paramJsonObject   JSONObject
     * @param isHeader          Header required or not
     * @param listener          CustomInterfaceObserver
     */

    public void postJSONObjectRequest(final Context currActivity, int requestMethod, String url, JSONObject paramJsonObject,
                                      final boolean isHeader, final DataObserver listener) {

        // Any exception while building or queuing, such as a null paramJsonObject reaching the
        // trace call below, is reported to the listener with code 1 and the exception's message
        // instead of propagating.
        try {

            // Resolves relative paths against BASE_URL and escapes % and spaces before the URL is
            // logged and handed to Volley.
            final String postUrl = getAbsoluteUrl(url);
            Debug.trace("RestClient_PostUrl", postUrl);
            Debug.trace("RestClient_RequestBody", paramJsonObject.toString());

            //Create Json Object Request
            final JsonObjectRequest mPostRequest = new JsonObjectRequest(requestMethod, postUrl,
                    paramJsonObject, new Response.Listener<JSONObject>() {
                // Receives the JSONObject built by parseNetworkResponse below and passes it on as
                // a string. An empty body arrives as an empty JSONObject, whose text "{}" is not
                // empty, so verifyResponse sends it to onSuccess.
                @Override
                public void onResponse(JSONObject response) {
                    Debug.trace("RestClient_Response", response.toString());
                    verifyResponse(response.toString(), listener);
                }
            }, new Response.ErrorListener() {
                // Picks a fallback message from the error's Volley type first. It then prefers
                // details parsed from the response body when an HTTP response is attached.
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    String errorMsg = null;

                    // NoConnectionError extends Volley's NetworkError, so it has to be tested
                    // before the NetworkError branch or this branch could never be reached.
                    if (volleyError instanceof NoConnectionError) {
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_ws_server_not_available);
                        // The dialog's retry only dismisses the dialog once the device is online;
                        // it does not resend the request.
                        CustomDialog.getInstance().showMessageDialog(currActivity, errorMsg, new CustomDialog.OnShowMessageListener() {
                            @Override
                            public void onTryAgainClick() {
                                if (WebserviceConstant.isOnline()) {
                                    CustomDialog.getInstance().dismissMessageDialog();
                                }
                            }
                        });
                    } else if (volleyError instanceof NetworkError) {
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_ws_network);
                    } else if (volleyError instanceof ServerError) {
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_ws_network);
                    } else if (volleyError instanceof AuthFailureError) {
                        // logoutUser clears all stored preferences and asks the user to sign in
                        // again. The failure is still reported to the listener by the code below.
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_authorization_failed);
                        logoutUser(currActivity);
                    } else if (volleyError instanceof ParseError) {
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_parsing_error);
                    } else if (volleyError instanceof TimeoutError) {
                        // In this method a timeout reuses the no-internet text, whereas the array
                        // and multipart handlers use the slow-connection text.
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_str_no_internet_connection_available);
                    } else {
                        // Other error types use the error's own message. A plain VolleyError built
                        // from a message alone, as in parseNetworkResponse's default branch,
                        // carries that server message here.
                        errorMsg = volleyError.getLocalizedMessage();
                    }
                    try {
                        // A response is attached only when the server answered; then the body's
                        // error.message replaces the type-based text. With no response attached,
                        // the type-based text is sent with code 100.
                        if (volleyError.networkResponse != null) {

                            // The charset comes from the response headers via HttpHeaderParser. A
                            // body that is not JSON, or that has no "error" object, throws
                            // JSONException, and the catch below reports the type-based text with
                            // the status code instead.
                            String json = new String(volleyError.networkResponse.data,
                                    HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                            JSONObject jsonObject = new JSONObject(json);
                            JSONObject error = jsonObject.getJSONObject("error");
                            String errorMsg2 = error.optString("message");

                            // Statuses are matched in this order: 499 goes to
                            // goToUnderMaintenance; 500 uses the generic network text; 505, 515
                            // and 525 form the version group; any other status passes the server's
                            // own message with its code.
                            if (volleyError.networkResponse.statusCode == 499) {
                                goToUnderMaintenance(currActivity);
                            } else if (volleyError.networkResponse.statusCode == 500) {
                                // A 500 discards the server's message and uses the app's generic
                                // network text instead.
                                errorMsg2 = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_ws_network);
                                listener.onFailure(errorMsg2, volleyError.networkResponse.statusCode);
                            } else if (volleyError.networkResponse.statusCode == 505 || volleyError.networkResponse.statusCode == 515 ||
                                    volleyError.networkResponse.statusCode == 525) {
                                // 505 and 525 map to the outdated-version text and 515 to the
                                // new-version text. openApiversionDialog recomputes the same text
                                // from the status code for the dialog it shows.
                                if (volleyError.networkResponse.statusCode == 505 || volleyError.networkResponse.statusCode == 525) {
                                    errorMsg2 = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_application_is_outdated_version);
                                } else {
                                    errorMsg2 = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_new_version_available);
                                }
                                String maxVersionCode = "";
                                // The update dialog appears only when the checkApiVersion
                                // preference ends up set. The listener below is told of the
                                // failure whether or not the dialog shows.
                                openApiversionDialog(volleyError.networkResponse.statusCode, errorMsg2, maxVersionCode);
                                listener.onFailure(errorMsg2, volleyError.networkResponse.statusCode);
                            } else {
                                listener.onFailure(errorMsg2, volleyError.networkResponse.statusCode);
                            }
                        } else {
                            // Code 100 marks a failure with no HTTP response attached to the
                            // error.
                            listener.onFailure(errorMsg, 100);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        listener.onFailure(errorMsg, volleyError.networkResponse.statusCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onFailure(errorMsg, volleyError.networkResponse.statusCode);
                    }
                }
            }) {

                // Turns raw bytes into the JSONObject handed to onResponse. Statuses 200, 204 and
                // 304 count as success, and a null or zero-length body becomes an empty JSONObject
                // instead of a parse failure, so a 204 still reaches onSuccess as "{}".
                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

                    switch (response.statusCode) {
                        case 200:
                        case 304:
                        case 204:
                            String json = null;
                            try {
                                if (response.data != null && response.data.length > 0) {
                                    json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                                    // Cache headers are parsed from the response so Volley's cache
                                    // can store and reuse the entry.
                                    return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
                                } else {
                                    return Response.success(new JSONObject(), HttpHeaderParser.parseCacheHeaders(response));
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                return Response.error(new ParseError(e));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return Response.error(new ParseError(e));
                            }

                        // Any other status is turned into a failure. The body's error.message is
                        // wrapped in a plain VolleyError, and a body that is not JSON or has no
                        // "error" object becomes a ParseError, which the error listener maps to
                        // the parsing-error text.
                        default:
                            String errorMsg = null;
                            try {
                                String json1 = new String(response.data,
                                        HttpHeaderParser.parseCharset(response.headers));
                                JSONObject jsonObject = new JSONObject(json1);
                                JSONObject error = jsonObject.getJSONObject("error");
                                errorMsg = error.optString("message");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                return Response.error(new ParseError(e));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return Response.error(new ParseError(e));
                            }
                            // This VolleyError carries only a message, with no networkResponse, so
                            // the error listener skips body parsing and reports this message with
                            // code 100.
                            return Response.error(new VolleyError(errorMsg));
                    }
                }

                // Volley calls this when the request is sent. The token is therefore read at send
                // time, which also covers a request queued later from the no-internet retry.
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();

                    if (isHeader) {
                        // With no UserModel instance or no stored token, the Authorization header
                        // is still sent, with an empty value.
                        if (UserModel.getInstance() != null && UserModel.getInstance().getUserApiToken() != null) {
                            headers.put("Authorization", UserModel.getInstance().getUserApiToken());
                        } else {
                            headers.put("Authorization", "");
                        }

                        // Content-Type is set to JSON on both branches, so in this method only the
                        // Authorization header depends on isHeader.
                        headers.put("Content-Type", "application/json");
                    } else {
                        headers.put("Content-Type", "application/json");
                    }

                    // Added for every request, whether or not isHeader is set.
                    headers.put("version", "1.0");
                    return headers;
                }
            };


            // Queued at once when online. When offline, the same request object is kept for the
            // dialog's retry, and the listener gets onFailure with code 200 immediately. A later
            // successful retry can therefore still deliver onSuccess after that failure.
            if (WebserviceConstant.isOnline()) {
                MyApplication.getInstance().addToRequestQueue(mPostRequest);
            } else {
                CustomDialog.getInstance().showNoInternetDialog(currActivity, new CustomDialog.OnNoInternetClickListener() {
                    @Override
                    public void onTryAgainClick() {
                        // Retry does nothing while the device is still offline; the dialog stays
                        // open until a retry succeeds.
                        if (WebserviceConstant.isOnline()) {
                            CustomDialog.getInstance().dismissNoInternetDialog();
                            MyApplication.getInstance().addToRequestQueue(mPostRequest);
                        }
                    }
                });
                listener.onFailure(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_str_no_internet_connection_available), 200);
            }

        } catch (Exception ex) {
            // Code 1 marks an exception thrown inside this method itself, before or while the
            // request was queued.
            listener.onFailure(ex.getMessage(), 1);
        }
    }

    /**
     * This method is used to post json array object to the server.
     *
     * @param currActivity  Current Activity
     * @param requestMethod Request Method (POST or GET)
     * @param url           Relative Url
     * @param payloadArray  JSONArray
     * @param isHeader      Header required or not
     * @param listener      CustomInterfaceObserver
     */

    public void getJsonArrayRequest(final Context currActivity, int requestMethod, String url, JSONArray payloadArray,
                                    final boolean isHeader, final DataObserver listener) {

        // Same flow as postJSONObjectRequest. It differs in the body and response types, the
        // timeout text, and when Content-Type is added.
        try {

            final String postUrl = getAbsoluteUrl(url);
            Debug.trace("RestClient_PostUrl", postUrl);
            // A null payloadArray throws here and is reported by the catch at the end with code 1.
            Debug.trace("RestClient_RequestBody", payloadArray.toString());

            //Create Json Array Request
            final JsonArrayRequest mPostRequest = new JsonArrayRequest(requestMethod, postUrl,
                    payloadArray, new Response.Listener<JSONArray>() {

                // Receives the JSONArray from parseNetworkResponse. An empty body arrives as "[]",
                // which is not empty text, so verifyResponse passes it to onSuccess.
                @Override
                public void onResponse(JSONArray response) {
                    Debug.trace("RestClient_Response", response.toString());
                    verifyResponse(response.toString(), listener);
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    String errorMsg = null;
                    // Tested before NetworkError because NoConnectionError is a subclass of it.
                    if (volleyError instanceof NoConnectionError) {
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_ws_server_not_available);
                        CustomDialog.getInstance().showMessageDialog(currActivity, errorMsg, new CustomDialog.OnShowMessageListener() {
                            @Override
                            public void onTryAgainClick() {
                                if (WebserviceConstant.isOnline()) {
                                    CustomDialog.getInstance().dismissMessageDialog();
                                }
                            }
                        });
                    } else if (volleyError instanceof NetworkError) {
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_ws_network);
                    } else if (volleyError instanceof ServerError) {
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_ws_network);
                    } else if (volleyError instanceof AuthFailureError) {
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_authorization_failed);
                        // Clears preferences and prompts sign-in; the listener is still notified
                        // below.
                        logoutUser(currActivity);
                    } else if (volleyError instanceof ParseError) {
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_parsing_error);
                    } else if (volleyError instanceof TimeoutError) {
                        // Timeouts here use the slow-connection text, not the no-internet text
                        // used by postJSONObjectRequest.
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_internet_connection_slow);
                    } else {
                        errorMsg = volleyError.getLocalizedMessage();
                    }
                    try {
                        // Same status handling as postJSONObjectRequest: the server's
                        // error.message is used when the body parses, and 500 and the 505/515/525
                        // group are overridden with app text.
                        if (volleyError.networkResponse != null) {

                            String json = new String(volleyError.networkResponse.data,
                                    HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                            JSONObject jsonObject = new JSONObject(json);
                            JSONObject error = jsonObject.getJSONObject("error");
                            String errorMsg2 = error.optString("message");

                            if (volleyError.networkResponse.statusCode == 499) {
                                goToUnderMaintenance(currActivity);
                            } else if (volleyError.networkResponse.statusCode == 500) {
                                errorMsg2 = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_ws_network);
                                listener.onFailure(errorMsg2, volleyError.networkResponse.statusCode);
                            } else if (volleyError.networkResponse.statusCode == 505 || volleyError.networkResponse.statusCode == 515 ||
                                    volleyError.networkResponse.statusCode == 525) {
                                if (volleyError.networkResponse.statusCode == 505 || volleyError.networkResponse.statusCode == 525) {
                                    errorMsg2 = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_application_is_outdated_version);
                                } else {
                                    errorMsg2 = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_new_version_available);
                                }
                                String maxVersionCode = "";
                                openApiversionDialog(volleyError.networkResponse.statusCode, errorMsg2, maxVersionCode);
                                listener.onFailure(errorMsg2, volleyError.networkResponse.statusCode);
                            } else {
                                listener.onFailure(errorMsg2, volleyError.networkResponse.statusCode);
                            }
                        } else {
                            // Code 100 marks a failure with no HTTP response attached.
                            listener.onFailure(errorMsg, 100);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        listener.onFailure(errorMsg, volleyError.networkResponse.statusCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onFailure(errorMsg, volleyError.networkResponse.statusCode);
                    }
                }

            }) {

                // Same status rules as the object variant, but a successful body must be a JSON
                // array, so an object body fails with ParseError. Error bodies are still parsed as
                // an object holding an "error" field.
                @Override
                protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {

                    switch (response.statusCode) {
                        case 200:
                        case 304:
                        case 204:
                            String json = null;
                            try {
                                // A null or zero-length body becomes an empty JSONArray instead of
                                // failing.
                                if (response.data != null && response.data.length > 0) {
                                    json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                                    return Response.success(new JSONArray(json),
                                            HttpHeaderParser.parseCacheHeaders(response));
                                } else {
                                    return Response.success(new JSONArray(),
                                            HttpHeaderParser.parseCacheHeaders(response));
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                return Response.error(new ParseError(e));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return Response.error(new ParseError(e));
                            }
                        // Non-success statuses carry the server's error.message in a plain
                        // VolleyError; unparseable bodies become ParseError.
                        default:
                            String errorMsg = null;
                            try {
                                String json1 = new String(response.data,
                                        HttpHeaderParser.parseCharset(response.headers));
                                JSONObject jsonObject = new JSONObject(json1);
                                JSONObject error = jsonObject.getJSONObject("error");
                                errorMsg = error.optString("message");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                return Response.error(new ParseError(e));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return Response.error(new ParseError(e));
                            }
                            return Response.error(new VolleyError(errorMsg));
                    }
                }

                @Override
                public Map<String, String> getHeaders() {

                    Map<String, String> headers = new HashMap<>();
                    // Unlike the object variant, Content-Type is added in this method only when
                    // isHeader is true.
                    if (isHeader) {
                        if (UserModel.getInstance() != null && UserModel.getInstance().getUserApiToken() != null) {
                            headers.put("Authorization", UserModel.getInstance().getUserApiToken());
                        } else {
                            headers.put("Authorization", "");
                        }
                        headers.put("Content-Type", "application/json");
                    }

                    // Sent on every request regardless of isHeader.
                    headers.put("version", "1.0");
                    return headers;
                }
            };

            // Queued when online. Otherwise the retry dialog keeps this request for later, and
            // onFailure is called at once with code 200.
            if (WebserviceConstant.isOnline()) {
                MyApplication.getInstance().addToRequestQueue(mPostRequest);
            } else {
                CustomDialog.getInstance().showNoInternetDialog(currActivity, new CustomDialog.OnNoInternetClickListener() {
                    @Override
                    public void onTryAgainClick() {
                        if (WebserviceConstant.isOnline()) {
                            CustomDialog.getInstance().dismissNoInternetDialog();
                            MyApplication.getInstance().addToRequestQueue(mPostRequest);
                        }
                    }
                });
                listener.onFailure(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_str_no_internet_connection_available), 200);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Code 1 marks an exception thrown while building or queuing the request.
            listener.onFailure(ex.getMessage(), 1);
        }
    }

    /**
     * This method is used to triger multipart request to the server.
     *
     * @param currActivity      Current Activity
     * @param method            Request Method
     * @param url               Relative Url
     * @param DataList          Image file path
     * @param listener          CustomInterfaceObserver
     */

    public void getVolleyMultiPartRequest(final Context currActivity, int method, final boolean isHeader, String url,
                                          final String DataList, final DataObserver listener) {

        // Uploads one image, read from the file path given in DataList, as a multipart body.
        // Failures are reported through the same listener codes as the JSON methods.
        try {

            final String postUrl = getAbsoluteUrl(url);

            // The raw response body is decoded with the platform's default charset, not the
            // charset in the response headers, and is passed on unparsed.
            VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(method, postUrl, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    String resultResponse = new String(response.data);
                    Debug.trace("uploadimg", resultResponse);
                    verifyResponse(resultResponse, listener);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    String errorMsg = null;
                    // NetworkError is checked first here, and NoConnectionError extends it, so a
                    // lost connection shows the network-error dialog rather than the
                    // server-not-available text.
                    if (volleyError instanceof NetworkError) {
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_ws_network);
                        CustomDialog.getInstance().showMessageDialog(currActivity, errorMsg, new CustomDialog.OnShowMessageListener() {
                            @Override
                            public void onTryAgainClick() {
                                if (WebserviceConstant.isOnline()) {
                                    CustomDialog.getInstance().dismissMessageDialog();
                                }
                            }
                        });
                    } else if (volleyError instanceof ServerError) {
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_ws_network);
                    } else if (volleyError instanceof AuthFailureError) {
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_authorization_failed);
                        // Clears preferences and prompts sign-in before the failure is passed to
                        // the listener.
                        logoutUser(currActivity);
                    } else if (volleyError instanceof ParseError) {
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_parsing_error);
                    } else if (volleyError instanceof TimeoutError) {
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_internet_connection_slow);
                    } else {
                        errorMsg = volleyError.getLocalizedMessage();
                    }

                    try {
                        // With a response attached, the server's error.message is used, subject to
                        // the same 499, 500 and 505/515/525 handling as the JSON methods; without
                        // one, the type-based text goes out with code 100.
                        if (volleyError.networkResponse != null) {

                            String json = new String(volleyError.networkResponse.data,
                                    HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                            JSONObject jsonObject = new JSONObject(json);
                            JSONObject error = jsonObject.getJSONObject("error");
                            String errorMsg2 = error.optString("message");

                            if (volleyError.networkResponse.statusCode == 499) {
                                goToUnderMaintenance(currActivity);
                            } else if (volleyError.networkResponse.statusCode == 500) {
                                errorMsg2 = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_ws_network);
                                listener.onFailure(errorMsg2, volleyError.networkResponse.statusCode);
                            } else if (volleyError.networkResponse.statusCode == 505 || volleyError.networkResponse.statusCode == 515 ||
                                    volleyError.networkResponse.statusCode == 525) {
                                if (volleyError.networkResponse.statusCode == 505 || volleyError.networkResponse.statusCode == 525) {
                                    errorMsg2 = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_application_is_outdated_version);
                                } else {
                                    errorMsg2 = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_new_version_available);
                                }
                                String maxVersionCode = "";
                                openApiversionDialog(volleyError.networkResponse.statusCode, errorMsg2, maxVersionCode);
                                listener.onFailure(errorMsg2, volleyError.networkResponse.statusCode);
                            } else {
                                listener.onFailure(errorMsg2, volleyError.networkResponse.statusCode);
                            }
                        } else {
                            listener.onFailure(errorMsg, 100);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        listener.onFailure(errorMsg, volleyError.networkResponse.statusCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onFailure(errorMsg, volleyError.networkResponse.statusCode);
                    }
                }
            }) {

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();

                    // Only Authorization depends on isHeader. No Content-Type header is set in
                    // this method.
                    if (isHeader) {
                        if (UserModel.getInstance() != null && UserModel.getInstance().getUserApiToken() != null) {
                            headers.put("Authorization", UserModel.getInstance().getUserApiToken());
                        } else {
                            headers.put("Authorization", "");
                        }
                    }
                    headers.put("version", "1.0");
                    return headers;
                }

                // Called when the body is built, so the file is read at send time, not when this
                // method is called. decodeFile returns null for a path it cannot decode, and that
                // result is passed straight to Utils.getFileDataFromDrawable.
                @Override
                protected Map<String, DataPart> getByteData() {
                    Map<String, DataPart> params = new HashMap<>();

                    Bitmap bmpFromString1 = BitmapFactory.decodeFile(DataList);
                    DataPart dp = new DataPart("productimg.jpg", Utils.getFileDataFromDrawable(currActivity, bmpFromString1));
                    dp.setType("image/jpeg");
                    // The image is sent under the form field "productpic" with the file name
                    // "productimg.jpg" and type image/jpeg.
                    params.put("productpic", dp);
                    return params;
                }
            };

            // Queued when online. Otherwise the request waits for the dialog's retry, and the
            // listener gets onFailure with code 200 at once.
            if (WebserviceConstant.isOnline()) {
                MyApplication.getInstance().addToRequestQueue(multipartRequest);
            } else {
                CustomDialog.getInstance().showNoInternetDialog(currActivity, new CustomDialog.OnNoInternetClickListener() {
                    @Override
                    public void onTryAgainClick() {
                        if (WebserviceConstant.isOnline()) {
                            CustomDialog.getInstance().dismissNoInternetDialog();
                            MyApplication.getInstance().addToRequestQueue(multipartRequest);
                        }
                    }
                });
                listener.onFailure(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_str_no_internet_connection_available), 200);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // Code 1 marks an exception thrown while building or queuing.
            listener.onFailure(ex.getMessage(), 1);
        }
    }

    /**
     * This method is used to triger multipart request to the server.
     *
     * @param currActivity      Current Activity
     * @param method            Request Method
     * @param url               Relative Url
     * @param DataList          List String Data
     * @param listener          CustomInterfaceObserver
     */

    public void getVolleyMultiPartRequest(final Context currActivity, int method, final boolean isHeader, String url,
                                          final List<String> DataList, final DataObserver listener) {

        // Uploads several images, given as file paths, in one multipart request. The error
        // handling, headers and offline behaviour match the single-image overload.
        try {

            final String postUrl = getAbsoluteUrl(url);

            // Declared final because the no-internet retry callback below resends this same
            // request object.
            final VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(method, postUrl, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    String resultResponse = new String(response.data);
                    Debug.trace("uploadimg", resultResponse);
                    verifyResponse(resultResponse, listener);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    String errorMsg = null;
                    // NoConnectionError is a subclass of NetworkError, so it also lands in this
                    // branch and shows the network-error dialog.
                    if (volleyError instanceof NetworkError) {
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_ws_network);
                        CustomDialog.getInstance().showMessageDialog(currActivity, errorMsg, new CustomDialog.OnShowMessageListener() {
                            @Override
                            public void onTryAgainClick() {
                                if (WebserviceConstant.isOnline()) {
                                    CustomDialog.getInstance().dismissMessageDialog();
                                }
                            }
                        });
                    } else if (volleyError instanceof ServerError) {
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_ws_network);
                    } else if (volleyError instanceof AuthFailureError) {
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_authorization_failed);
                        logoutUser(currActivity);
                    } else if (volleyError instanceof ParseError) {
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_parsing_error);
                    } else if (volleyError instanceof TimeoutError) {
                        errorMsg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_internet_connection_slow);
                    } else {
                        errorMsg = volleyError.getLocalizedMessage();
                    }

                    try {
                        // When the body parses, the server's error.message is used, except for 500
                        // and the 505/515/525 group, which get app text; with no response
                        // attached, the code is 100.
                        if (volleyError.networkResponse != null) {

                            String json = new String(volleyError.networkResponse.data,
                                    HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                            JSONObject jsonObject = new JSONObject(json);
                            JSONObject error = jsonObject.getJSONObject("error");
                            String errorMsg2 = error.optString("message");

                            if (volleyError.networkResponse.statusCode == 499) {
                                goToUnderMaintenance(currActivity);
                            } else if (volleyError.networkResponse.statusCode == 500) {
                                errorMsg2 = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_ws_network);
                                listener.onFailure(errorMsg2, volleyError.networkResponse.statusCode);
                            } else if (volleyError.networkResponse.statusCode == 505 || volleyError.networkResponse.statusCode == 515 ||
                                    volleyError.networkResponse.statusCode == 525) {
                                String maxVersionCode = "";

                                if (volleyError.networkResponse.statusCode == 505 || volleyError.networkResponse.statusCode == 525) {
                                    errorMsg2 = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_application_is_outdated_version);
                                } else {
                                    errorMsg2 = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_new_version_available);
                                }

                                openApiversionDialog(volleyError.networkResponse.statusCode, errorMsg2, maxVersionCode);
                                listener.onFailure(errorMsg2, volleyError.networkResponse.statusCode);
                            } else {
                                listener.onFailure(errorMsg2, volleyError.networkResponse.statusCode);
                            }
                        } else {
                            listener.onFailure(errorMsg, 100);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        listener.onFailure(errorMsg, volleyError.networkResponse.statusCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onFailure(errorMsg, volleyError.networkResponse.statusCode);
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    // Only Authorization depends on isHeader, and the header is empty when there
                    // is no token.
                    if (isHeader) {
                        if (UserModel.getInstance() != null && UserModel.getInstance().getUserApiToken() != null) {
                            headers.put("Authorization", UserModel.getInstance().getUserApiToken());
                        } else {
                            headers.put("Authorization", "");
                        }
                    }
                    headers.put("version", "1.0");
                    return headers;
                }

                // Builds one part per path, in list order, all stored under the single field
                // "requestproduct". An empty list maps that field to an empty part list. This runs
                // when the body is built, so files are read at send time.
                @Override
                protected Map<String, List<DataPart>> getByteDataList() {

                    Map<String, List<DataPart>> params = new HashMap<>();
                    // Declared outside the loop but assigned on every pass, so each part uses only
                    // its own image.
                    Bitmap bmpFromString1 = null;
                    List<DataPart> dataParts = new ArrayList<>();

                    for (int i = 0; i < DataList.size(); i++) {

                        String image = DataList.get(i);

                        // Fall back to the uncompressed image if compression fails
                        try {
                            // Compression is tried first. Any exception, not only an I/O failure,
                            // falls back to decoding the original file as it is.
                            File imageFile = new File(image);
                            bmpFromString1 = new Compressor(currActivity)
                                    .compressToBitmap(imageFile);
                        } catch (Exception e) {
                            bmpFromString1 = BitmapFactory.decodeFile(image);
                        }

                        // Each file name is prefixed with the value of
                        // DateFormatConversion.getTimestamp(), read separately for each image.
                        long imagename = DateFormatConversion.getTimestamp();
                        DataPart dp = new DataPart(imagename + "_productimg.jpg", Utils.getFileDataFromDrawable(currActivity, bmpFromString1));
                        dp.setType("image/jpeg");
                        dataParts.add(dp);

                        Log.d("imagePathList_name", imagename + "_productimg.jpg");
                    }

                    // All images share one field name; the receiving side tells them apart by
                    // their prefixed file names.
                    params.put("requestproduct", dataParts);

                    return params;
                }
            };

            // Queued when online. Otherwise the retry dialog resends this request later, and
            // onFailure is called at once with code 200.
            if (WebserviceConstant.isOnline()) {
                MyApplication.getInstance().addToRequestQueue(multipartRequest);
            } else {
                CustomDialog.getInstance().showNoInternetDialog(currActivity, new CustomDialog.OnNoInternetClickListener() {
                    @Override
                    public void onTryAgainClick() {
                        if (WebserviceConstant.isOnline()) {
                            CustomDialog.getInstance().dismissNoInternetDialog();
                            MyApplication.getInstance().addToRequestQueue(multipartRequest);
                        }
                    }
                });
                listener.onFailure(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_str_no_internet_connection_available), 200);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // Code 1 marks an exception thrown while building or queuing.
            listener.onFailure(ex.getMessage(), 1);
        }
    }

    /**
     * Gives a non-empty body to onSuccess as raw text for the caller to parse. A null or empty
     * string goes to onFailure with the network text and code 200, the same code used for the
     * offline case, so callers cannot tell these two apart by code alone.
     */
    private void verifyResponse(String response, DataObserver listener) {
        if (response != null && !response.isEmpty()) {
            listener.onSuccess(response);
        } else {
            listener.onFailure(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_ws_network), 200);
        }
    }

    private void goToUnderMaintenance(Context currActivity) {
    }

    /*
     * User logout for server side user changes
     * */
    private void logoutUser(final Context context) {
        // delete all data
        PrefHelper.getInstance().clearAllPrefs();

        // alert dialog logout
        CustomDialog.showAlertDialog(context,
                StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_session_expired_login_again),
                StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_ok),
                false, new DialogInterface.OnClickListener() {

                    // The context must be a BaseActivity, or the cast below throws
                    // ClassCastException. Preferences were already cleared before the dialog
                    // appeared, so the session data is gone even if OK is never tapped. CLEAR_TASK
                    // together with NEW_TASK removes the existing back stack, leaving sign-in as
                    // the only screen in the task.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(context, SignInActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);

                        ((BaseActivity) context).exitActivityWithAnimation(intent);
                    }
                });
    }

    /*
     * User logout for admin panel changes
     * */
    public static void logoutUserForce(final Context context) {
        // clean all data
        PrefHelper.getInstance().clearAllPrefs();

        // alert dialog logout
        CustomDialog.showAlertDialog(context,
                StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_logout_another_device),
                StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_ok),
                false, new DialogInterface.OnClickListener() {

                    // Same steps as logoutUser, but static and showing the
                    // logged-in-on-another-device text, so it can be called without the RestClient
                    // instance. It also casts the context to BaseActivity.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, SignInActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);

                        ((BaseActivity) context).exitActivityWithAnimation(intent);
                    }
                });
    }

    /**
     * The dialog text is recomputed from statusCode. A 505 or 525 sets the checkApiVersion flag
     * before the check, so the dialog does show. A 515 only picks its text and shows the dialog
     * only if an earlier 505 or 525 left the flag set.
     */
    public void openApiversionDialog(int statusCode, String message, String maxAppVersion) {

        String msg = "";
        if (statusCode == 505 || statusCode == 525) {
            PrefHelper.getInstance().setBoolean("checkApiVersion", true);
            msg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_application_is_outdated_version);
        } else {
            msg = StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.alert_new_version_available);
        }

        if (PrefHelper.getInstance().getBoolean("checkApiVersion", false)) {
            // The dialog is attached to whatever MyApplication.getActivity() returns, not to the
            // context the request was started from.
            CustomDialog.getInstance().showApiVersionDialog(MyApplication.getActivity(), statusCode, msg, new CustomDialog.OnCheckApiVersionClickListener() {

                @Override
                public void onUpdateClick() {
                    // Update acts only when online. Offline, the tap does nothing and the flag
                    // stays set.
                    if (WebserviceConstant.isOnline()) {
                        // Clearing the flag stops later 515 responses from reopening the dialog
                        // until another 505 or 525 sets it again. The maxAppVersion argument is
                        // stored for later reads.
                        PrefHelper.getInstance().setBoolean("checkApiVersion", false);
                        PrefHelper.getInstance().setString("maxAppVersion", maxAppVersion);
                        final String appPackageName = MyApplication.getActivity().getPackageName(); // getPackageName() from Context or Activity object
                        try {
                            // The market: URI opens the store app. If no app can handle it,
                            // ActivityNotFoundException is caught and the web store page is opened
                            // instead.
                            MyApplication.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            MyApplication.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                }

                @Override
                public void onSkipClick() {
                    // Skip clears the flag and stores maxAppVersion exactly like Update, then
                    // closes the dialog without leaving the app.
                    PrefHelper.getInstance().setBoolean("checkApiVersion", false);
                    PrefHelper.getInstance().setString("maxAppVersion", maxAppVersion);
                    CustomDialog.getInstance().dismissApiVersionDialog();
                }

            });
        }
    }
}
