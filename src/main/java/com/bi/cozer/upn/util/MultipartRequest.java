/*
 * Sends a multipart form as a Volley POST. The entity is built once, written out as the body under
 * its own content type, and the answer is decoded to text and handed to the listener.
 */
package com.bi.cozer.upn.util;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * A Volley POST whose body is the multipart form the builder holds; the answer is the body text.
 */
public class MultipartRequest extends Request<String> {

    private final Response.Listener<String> listener;
    private final HttpEntity entity;

    public MultipartRequest(String url, Response.ErrorListener errorListener,
            Response.Listener<String> listener, MultipartEntityBuilder builder) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        // The entity is built here, once, so changes made to the builder after construction are
        // not sent.
        this.entity = builder.build();
    }

    @Override
    public String getBodyContentType() {
        // The entity's content type carries the multipart boundary, which the server needs in
        // order to split the parts.
        return entity.getContentType().getValue();
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            entity.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
            // getBody cannot throw IOException, so a failure to write the body is rethrown as an
            // unchecked exception.
            throw new IllegalStateException("Could not write multipart body", e);
        }
        return out.toByteArray();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String body;
        try {
            // Decodes with the charset the response headers name, or Volley's default when they
            // name none. If that charset is not supported, the platform default is used instead.
            body = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            body = new String(response.data);
        }
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
