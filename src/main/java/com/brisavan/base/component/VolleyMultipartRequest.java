/*
 * Builds a multipart/form-data body in memory. getBody writes one text part per getParams entry,
 * then one file part per getByteData entry, then one file part per DataPart in each
 * getByteDataList list, and closes with the final boundary. Subclasses supply content by
 * overriding those three hooks; the two file hooks return null here, so by default only the text
 * fields are sent. The boundary is shared by getBodyContentType and every part, so the server can
 * split the body at the same marker the header announces. The NetworkResponse is passed to the
 * listener as it came back.
 */
package com.brisavan.base.component;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A Volley request that sends a multipart/form-data body: the text fields of getParams, the file
 * of each getByteData entry, and every file of each getByteDataList entry under its field name.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    /**
     * Fixed when the request is created, so the Content-Type header and every part written later
     * use the same marker: "apiclient-" followed by the creation time in milliseconds.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();

    private final Response.Listener<NetworkResponse> mListener;

    public VolleyMultipartRequest(int method, String url,
                                  Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The whole body, file bytes included, is assembled in this buffer before it is returned.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // getParams is Volley's Request hook; a null map just means no text parts.
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    buildTextPart(bos, entry.getKey(), entry.getValue());
                }
            }

            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    buildDataPart(bos, entry.getKey(), entry.getValue());
                }
            }

            Map<String, List<DataPart>> dataList = getByteDataList();
            if (dataList != null) {
                for (Map.Entry<String, List<DataPart>> entry : dataList.entrySet()) {
                    // Each file in a list becomes its own part under the same field name. For
                    // example, two images under "images" give two parts, both named "images".
                    for (DataPart dataPart : entry.getValue()) {
                        buildDataPart(bos, entry.getKey(), dataPart);
                    }
                }
            }

            // The closing delimiter is the boundary with "--" on both sides. Without it the server
            // cannot tell where the last part ends.
            bos.write((twoHyphens + boundary + twoHyphens + lineEnd).getBytes(getParamsEncoding()));
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Files to send, one per field name.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    /**
     * Files to send, several under one field name.
     */
    protected Map<String, List<DataPart>> getByteDataList() throws AuthFailureError {
        return null;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The raw response is delivered unchanged; only a cache entry is derived from its headers.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }

    /**
     * The part is laid out as a delimiter line, a Content-Disposition with the field name, a
     * text/plain Content-Type in the params encoding, a blank line, then the value and CRLF.
     */
    private void buildTextPart(ByteArrayOutputStream bos, String name, String value) throws IOException {
        String encoding = getParamsEncoding();
        bos.write((twoHyphens + boundary + lineEnd).getBytes(encoding));
        bos.write(("Content-Disposition: form-data; name=\"" + name + "\"" + lineEnd).getBytes(encoding));
        bos.write(("Content-Type: text/plain; charset=" + encoding + lineEnd).getBytes(encoding));
        bos.write(lineEnd.getBytes(encoding));
        bos.write((value + lineEnd).getBytes(encoding));
    }

    /**
     * Same layout as a text part, except that the disposition also carries the filename. The
     * Content-Type line is written only for a non-blank type, and the raw bytes follow the blank
     * line. Null content gives an empty part, and the trailing CRLF separates it from the next
     * delimiter.
     */
    private void buildDataPart(ByteArrayOutputStream bos, String name, DataPart dataFile) throws IOException {
        String encoding = getParamsEncoding();
        bos.write((twoHyphens + boundary + lineEnd).getBytes(encoding));
        bos.write(("Content-Disposition: form-data; name=\"" + name + "\"; filename=\""
                + dataFile.getFileName() + "\"" + lineEnd).getBytes(encoding));
        if (dataFile.getType() != null && !dataFile.getType().trim().isEmpty()) {
            bos.write(("Content-Type: " + dataFile.getType() + lineEnd).getBytes(encoding));
        }
        bos.write(lineEnd.getBytes(encoding));
        if (dataFile.getContent() != null) {
            bos.write(dataFile.getContent());
        }
        bos.write(lineEnd.getBytes(encoding));
    }

    /**
     * One file of the body: its name, its bytes and its MIME type.
     */
    public static class DataPart {
        /**
         * Quoted into the Content-Disposition header exactly as given.
         */
        private String fileName;
        private byte[] content;
        /**
         * Stays null until setType is called, and then the part is sent with no Content-Type line.
         */
        private String type;

        public DataPart(String name, byte[] data) {
            fileName = name;
            content = data;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public void setType(String mimeType) {
            type = mimeType;
        }
    }
}
