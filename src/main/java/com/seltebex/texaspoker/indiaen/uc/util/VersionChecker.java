/*
 * Fetches a version XML file over HTTP and fills versionCode, url and fileName from its
 * VersionCode and Url elements. Any network or parse failure is only logged, so the fields keep
 * their earlier values.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VersionChecker {
	
	/**
	 * These three fields together form the address of the version file, and they are also the
	 * bases parseUrl resolves relative package paths against.
	 */
	private String baseUrl = "https://downloads.example";
	private String path = "/android/india_en/";
	private String versionFile = "version_uc.xml";
	
	public String url = null;
	public String fileName;
	/**
	 * The string "0" is the result if the XML lacks a VersionCode element or the fetch fails.
	 */
	public String versionCode = "0";
	
	/**
	 * Resolves the Url text in one of three ways. "/a/b.apk" becomes baseUrl plus "/a/b.apk", with
	 * file name "b.apk". A full http or https address is used as is, with the part after the last
	 * slash as the file name. A bare "b.apk" becomes baseUrl plus path plus "b.apk".
	 */
	private void parseUrl(String suffix) {
		if (suffix.substring(0, 1).equals("/")){
			this.url = baseUrl + suffix;
			int l = suffix.lastIndexOf("/");
			this.fileName = suffix.substring(l+1);
		} else if (suffix.startsWith("http://") || suffix.startsWith("https://")) {
			url = suffix;
			int l = suffix.lastIndexOf("/");
			this.fileName = suffix.substring(l+1);
		} else {
			url = baseUrl + path + suffix;
			this.fileName = suffix;
		}
	}
	
	/**
	 * Blocks on the network, so on Android it must run off the main thread.
	 */
	public void checkVersion () {
		HttpURLConnection conn = null;
		InputStream inStream = null;
		try {
			/**
			 * 联网取xml文件。
			 */
			URL url = new URL(baseUrl + path + versionFile);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(5000);
			inStream = conn.getInputStream();
			/**
			 * 解析版本信息
			 */
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(inStream, "UTF-8");
			int type = parser.getEventType();
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				case XmlPullParser.START_TAG:
					// nextText returns the element's text and moves the parser to its end tag, so
					// the next parser.next() continues after it.
					if ("VersionCode".equals(parser.getName())) {
						versionCode = parser.nextText();
					} else if ("Url".equals(parser.getName())) {
						parseUrl(parser.nextText());
					}
					break;
				}
				type = parser.next();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		
	}
}
