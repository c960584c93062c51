/*
 * Plain data holder for an upload reply, carrying its hash id, name, extension and URL.
 */
package com.evtetra.mentoring.data.remote.response;

public class UploadResponse {
    public String hashId;
    public String name;
    public String ext;
    public String url;
}
