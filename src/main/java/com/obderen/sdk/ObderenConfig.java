/*
 * Process-wide singleton holding server base URLs and the app wall cache. The private constructor
 * reads a bundled properties file, uses built-in defaults for any blank or missing URL and, if
 * reading fails, for all four. cacheAppWall builds the app wall request and starts a refresh on
 * the shared cache task; displayAppWall later opens the app wall activity with the markup that
 * task holds.
 */
package com.obderen.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.obderen.net.AdRequest;

public class ObderenConfig {

	private ParameterBuilder usageParamBuilder = new ParameterBuilder();

	//Appwall
	private final AppWallCacheTask appWallTask = new AppWallCacheTask();

    //Interstitials
	private final InterstitialCacheRegistry runtimeState = new InterstitialCacheRegistry();

	/**
	 * Created lazily by getInstance and never reset.
	 */
	private static ObderenConfig instance;
    private boolean debugEnabled = false;

    private boolean trackingEnabled = true;
    private boolean testMode = false;

    private String appWallUrl;
    private String adServerUrl;
    private String loyalUserUrl;
    private String installTrackingUrl;
    private String dataUrl;
	
    /**
     * Each URL is read and defaulted on its own, so a file that sets only some keys keeps defaults
     * for the rest; an exception anywhere replaces all four with defaults, even values already
     * read.
     */
    private ObderenConfig(){
        //load the properties
        URL url = ObderenConfig.class.getResource( "/com/obderen/config/ObderenConfig.properties" );
        
        Properties props = new Properties();
        InputStream instream = null;
        
        try{
            // getResource returns null when the file is not on the classpath; this line then
            // throws, and the catch block applies the defaults.
            instream = url.openStream();
            props.load(instream);
            
            //set appwall url
            appWallUrl = props.getProperty("appwall.url");
            // A blank value counts as missing: trim turns a whitespace-only value into an empty
            // string.
            if( appWallUrl == null || appWallUrl.trim().equals("")){
                appWallUrl = "http://discoverapps.vendor.example/";
            }
            
            //set adserver url
            adServerUrl = props.getProperty("adserver.url");
            if( adServerUrl == null || adServerUrl.trim().equals("")){
                adServerUrl = "http://ads.vendor.example/";
            }
            
            //set loyal user data url
            loyalUserUrl = props.getProperty("loyal.user.url");
            if( loyalUserUrl == null || loyalUserUrl.trim().equals("")){
                loyalUserUrl = "http://sdkdata.vendor.example/";
            }
            
            //sets the install tracking url
            installTrackingUrl = props.getProperty("install.tracking.url");
            if( installTrackingUrl == null || installTrackingUrl.trim().equals("")){
                installTrackingUrl = "https://ads.vendor.example/";
            }
            
        }
        catch( Exception e ){
            ObderenLog.logError("com.obderen.sdk", "Property initialization error: "+e.getMessage());
            
            //set default urls
            ObderenLog.logInfo("com.obderen.sdk", "Using default production servers for Vendor configuration");
            appWallUrl = "http://discoverapps.vendor.example/";
            adServerUrl = "http://ads.vendor.example/";
            loyalUserUrl = "http://sdkdata.vendor.example/";
            installTrackingUrl = "https://ads.vendor.example/";
        }
        finally{
            //close the stream
            if( instream != null ){
                // A failed close is only logged, since the properties are already loaded.
                try{
                    instream.close();
                }catch( IOException ioe ){
                    ObderenLog.logWarning( "com.obderen.sdk", "Unable to close properties stream. " + ioe.getMessage() );
                }
            }
        }
        
        //set data url
		dataUrl = loyalUserUrl;
    }
	
	/**
	 * Synchronized so concurrent first calls create only one instance; every later call still
	 * takes the lock.
	 */
	public synchronized static ObderenConfig getInstance() {
		if (ObderenConfig.instance == null) {
			ObderenConfig.instance = new ObderenConfig();
		}

		return ObderenConfig.instance;
	}

    /** Fills the app wall's cache with the site's markup, asked for with the WebView's User-Agent; it refreshes when its lifetime ends. */
    public void cacheAppWall(Context context, int siteId){
        // A WebView is created here only to read its default User-Agent string, and a WebView must
        // be created on the main thread, so call this there. Each call replaces the request and
        // helper on the one shared task, so the latest site id wins.
        appWallTask.setRequest(new AdRequest(siteId, appWallUrl, new WebView(context).getSettings().getUserAgentString()));
        appWallTask.setHelper(new AppWallHelper());
        // Throws IllegalStateException through the helper when siteId is zero or less.
        appWallTask.refreshCache();
    }

    /** Shows the app wall with the markup in its cache. */
    public void displayAppWall(Context context){
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as
        // the application context.
        context.startActivity(new Intent(context, DisplayAppWallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("com.obderen.sdk.APP_WALL_BASE_URL_EXTRA", appWallUrl)
                .putExtra("com.obderen.sdk.APP_WALL_MARKUP_CACHE_EXTRA", appWallTask.getMarkup()));
    }

    /**
     * Package-private; read by the install tracking thread.
     */
    String getInstallTrackingUrl(){
        return installTrackingUrl;
    }
	
}
