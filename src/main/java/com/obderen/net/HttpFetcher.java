/*
 * Performs blocking HTTP GET requests and returns the response body as UTF-8 text. fetch and
 * fetchWithAcceptFlag fall through to fetchWithHeaders with defaults (no Accept header, no
 * User-Agent), which appends the query string to the URL, adds the optional headers, executes on a
 * fresh client and reads the body with readEntity. Each call creates its own client and shuts it
 * down in the finally block, so calls share no connection state.
 */
package com.obderen.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;

import com.obderen.sdk.ObderenLog;

public class HttpFetcher {
    
    public String fetch(String url, QueryParams params){
        return fetchWithAcceptFlag(url, params, false);
    }
    
    public String fetchWithAcceptFlag(String url, QueryParams params, boolean addHttpAcceptHeader){
        return fetchWithHeaders(url, params, addHttpAcceptHeader, null);
    }
    
    public String fetchWithHeaders(String url, QueryParams params, boolean addHttpAcceptHeader, String userAgent){
        
        HttpClient client = new DefaultHttpClient();
        BasicHttpContext context = new BasicHttpContext();
        
        // params must not be null; its query string always starts with '?', so the URL is passed
        // as the part before it. Example: base plus siteId=5 gives base?siteId=5.
        String fullUrl = url+params.toQueryString();
        
        ObderenLog.logDebug("com.obderen.clientapi", "HTTP Get Query: "+fullUrl);
        
        HttpGet httpRequest = new HttpGet(fullUrl);
        
        if (userAgent != null) {
            httpRequest.addHeader("User-Agent", userAgent);
        }
        
        if (addHttpAcceptHeader) {
            httpRequest.addHeader("Accept", "application/json;charset=UTF-8;");
        }
        
        // Stays null when executing or reading throws an Exception, so callers get null instead of
        // an exception for network errors.
        String responseText = null;
        
        try{
            HttpResponse response = client.execute(httpRequest,context);
            ObderenLog.logDebug("com.obderen.clientapi", "Response Code: "+response.getStatusLine().getStatusCode());
            responseText = readEntity(response.getEntity());
            ObderenLog.logDebug("com.obderen.clientapi", "Response Text: "+responseText);
        }
        catch(Exception e){
            // Only the message is logged, at debug level; the failure is otherwise swallowed.
            ObderenLog.logDebug("com.obderen.clientapi", e.getLocalizedMessage());
        }
        finally{
            // Releases the client's connections whether or not the request succeeded.
            client.getConnectionManager().shutdown();
        }
        
        return responseText;
                
    }
    
    /**
     * Reads the whole stream into memory and decodes it once; the stream is closed even when
     * reading fails.
     */
    public String readEntity(HttpEntity entity){
        try{
            InputStream instream = null;
            StringBuffer sb;
            try{
                instream = entity.getContent();
                sb = new StringBuffer();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Starts at 1 only to enter the loop; read returns -1 at end of stream, which ends
                // it.
                int i = 1;
                while (i > 0) {
                    // A new 4096-byte buffer per read; only the i bytes actually read are copied
                    // out.
                    byte[] data = new byte[4096];
                    i = instream.read(data);
                    if (i > 0) {
                        bytes.write(data, 0, i);
                    }
                }
                // Decoding after all bytes are collected keeps a multi-byte UTF-8 character split
                // across two reads intact.
                sb.append(new String(bytes.toByteArray(), "UTF-8"));
            }
            finally{
                if(instream != null){
                    instream.close();
                }
            }
            return sb.toString();
        }
        catch(Throwable t){
            // Any failure, including a checked IOException, is rethrown unchanged without being
            // declared; the throw keyword only tells the compiler no return is needed.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable object is
        // what gets thrown.
        throw (T) thrown;
    }
}
