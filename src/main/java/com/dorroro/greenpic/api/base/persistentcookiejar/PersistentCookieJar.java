/*
 * Cookies from each response are merged into the host's stored set and written back as cookie
 * strings; each request reads that set again and gets only the live cookies that match its URL.
 * Both public methods are synchronized on this jar instance, so the read, merge and write in
 * saveFromResponse cannot interleave with a load on the same jar.
 */
package com.dorroro.greenpic.api.base.persistentcookiejar;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies the servers set, per host, in SharedPreferences, so they survive a restart;
 * expired ones are dropped.
 */
public class PersistentCookieJar implements CookieJar {
    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Starts from what is already stored for this host, so cookies from earlier responses
        // survive.
        List<Cookie> kept = load(url);
        for (Cookie cookie : cookies) {
            // Walks backwards so remove(i) does not shift entries still to be checked; a new
            // cookie replaces any stored one with the same name and path.
            for (int i = kept.size() - 1; i >= 0; i--) {
                Cookie old = kept.get(i);
                if (old.name().equals(cookie.name()) && old.path().equals(cookie.path())) {
                    kept.remove(i);
                }
            }
            kept.add(cookie);
        }
        Set<String> lines = new HashSet<>();
        for (Cookie cookie : kept) {
            // A server deleting a cookie sends it with an expiry in the past: it replaces the
            // stored one above, then is left out here, so it disappears.
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                lines.add(cookie.toString());
            }
        }
        // The host's whole set is replaced; apply() updates memory at once and writes to disk in
        // the background.
        prefs().edit().putStringSet(url.host(), lines).apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : load(url)) {
            // Expiry is checked again because stored cookies may have lapsed since they were
            // saved; matches(url) applies the domain, path and secure rules.
            if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }

    private List<Cookie> load(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        // An unknown host gives an empty set, so an empty list; lines that Cookie.parse rejects
        // (null) are skipped.
        for (String line : prefs().getStringSet(url.host(), new HashSet<>())) {
            Cookie cookie = Cookie.parse(url, line);
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
