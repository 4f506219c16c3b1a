/*
 * Ordered list of name/value pairs rendered as a UTF-8 form-encoded query string with a leading
 * '?'.
 */
package com.obderen.net;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class QueryParams {

    /**
     * Package-visible so addAll can read another instance's pairs; add keeps duplicates.
     */
    final List<NameValuePair> pairs;
    
    public QueryParams(){
        pairs = new ArrayList<NameValuePair>(1);
    }
    
    String toQueryString(){
        StringBuilder sb = new StringBuilder("?");
        // An empty list yields just '?'.
        sb.append(URLEncodedUtils.format(pairs,"utf-8"));
        return sb.toString();
    }
    
    void addAll( QueryParams params ){
        if( params != null ){
            for( NameValuePair pair : params.pairs ){
                // Uses NameValuePair equality, so a pair is skipped only when both name and value
                // match an existing one; the same name with another value is still appended.
                if( !pairs.contains(pair) ){
                    pairs.add(pair);
                }
            }
        }
    }
    
    public void add(String key, String value){
        pairs.add(new BasicNameValuePair(key,value));
    }
    
    @Override
    public String toString(){
        return toQueryString();
    }
    
}
