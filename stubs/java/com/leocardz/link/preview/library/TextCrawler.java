// Stand-in for the link-preview library's TextCrawler (com.leocardz.link.preview.library).
package com.leocardz.link.preview.library;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * makePreview fetches the page on a background thread and reads its title, meta description and
 * images (og:image first, then the img tags). cancel() drops the results of every fetch still
 * running.
 */
public class TextCrawler {
    private static final int FLAGS = Pattern.CASE_INSENSITIVE | Pattern.DOTALL;
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", FLAGS);
    private static final Pattern META = Pattern.compile("<meta\\s[^>]*>", FLAGS);
    private static final Pattern IMG = Pattern.compile("<img\\s[^>]*>", FLAGS);

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile int generation;

    public void makePreview(LinkPreviewCallback callback, String url) {
        int started = generation;
        callback.onPre();
        new Thread(() -> {
            SourceContent content = new SourceContent();
            boolean failed = false;
            try {
                read(url.contains("://") ? url : "http://" + url, content);
            } catch (Exception e) {
                failed = true;
            }
            boolean isNull = failed;
            main.post(() -> {
                if (started == generation) callback.onPos(content, isNull);
            });
        }).start();
    }

    public void cancel() {
        generation++;
    }

    private static void read(String url, SourceContent content) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
        URL finalUrl = connection.getURL();
        String html = bytes.toString("UTF-8");
        content.finalUrl = finalUrl.toString();
        Matcher title = TITLE.matcher(html);
        if (title.find()) content.title = title.group(1).trim();
        Matcher meta = META.matcher(html);
        while (meta.find()) {
            String tag = meta.group();
            String key = attr(tag, "property") != null ? attr(tag, "property") : attr(tag, "name");
            String value = attr(tag, "content");
            if (key == null || value == null) continue;
            if (key.equalsIgnoreCase("description")) content.description = value;
            if (key.equalsIgnoreCase("og:image")) addImage(content, finalUrl, value, 0);
        }
        Matcher img = IMG.matcher(html);
        while (img.find()) {
            String src = attr(img.group(), "src");
            if (src != null) addImage(content, finalUrl, src, content.images.size());
        }
    }

    /**
     * Adds src resolved against the page's URL; sources that are not URLs (e.g. data:) are skipped.
     */
    private static void addImage(SourceContent content, URL page, String src, int index) {
        try {
            content.images.add(index, new URL(page, src).toString());
        } catch (Exception ignored) {
            // not a fetchable address
        }
    }

    private static String attr(String tag, String name) {
        Matcher m = Pattern.compile("\\s" + name + "\\s*=\\s*(\"([^\"]*)\"|'([^']*)')", FLAGS).matcher(tag);
        return m.find() ? (m.group(2) != null ? m.group(2) : m.group(3)) : null;
    }
}
