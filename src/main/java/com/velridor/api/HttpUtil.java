/*
 * Blocking HTTP GET and form POST over Apache HttpClient; each call builds a new DefaultHttpClient
 * and returns the response body as a String. get lets IOException reach the caller, while post
 * catches every exception and returns "", so post's callers must test for an empty string.
 */
package com.velridor.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public final class HttpUtil {
    public static String get(String url) throws IOException {
        StringBuilder builder = new StringBuilder();
        HttpClient client = new DefaultHttpClient();
        HttpParams params = client.getParams();
        // Timeouts are in milliseconds: 10 s to connect and 50 s between reads. post sets none and
        // uses the client defaults.
        HttpConnectionParams.setConnectionTimeout(params, 10000);
        HttpConnectionParams.setSoTimeout(params, 50000);
        HttpGet request = new HttpGet(url);
        HttpResponse response = client.execute(request);
        HttpEntity entity = response.getEntity();
        // A response without an entity yields "".
        if(entity != null) {
            // The body is decoded as UTF-8 whatever charset the server declares.
            BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent(), "UTF-8"), 8192);
            try {

            // readLine drops line terminators and none are added back, so a body with lines a and
            // b comes back as ab.
            while(true) {
                String line = reader.readLine();
                if(line == null) {
                    reader.close();
                    break;
                }

                builder.append(line);
            }
            } finally {
                reader.close();
            }
        }

        return builder.toString();
    }

    /**
     * Each map entry becomes one UTF-8 url-encoded form field. A null map throws
     * NullPointerException inside the try, so it also yields "".
     */
    public static String post(String url,Map<String,String> params) {
        String s = "";
        try {
            HttpPost httpPost = new HttpPost(url);
            // 添加参数
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            Iterator<String> keys = params.keySet().iterator();
            while(keys.hasNext()) {
                String key = keys.next();
                nameValuePairs.add(new BasicNameValuePair(key,params.get(key)));
            }

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity entity = response.getEntity();
            // Decodes with the charset the response declares or the library default. The status
            // code is not inspected, so whatever body arrives is returned.
            s = EntityUtils.toString(entity);

        }  catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
}
