/*
 * Process-wide holder of one lobby data object and one socket client, created in a static instance
 * and read through static getters. It also acts as a SocketReader whose read ignores the stream
 * and returns 0. It reads the phone's device identifier from the telephony service so the server
 * can identify the device.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.seltebex.texaspoker.indiaen.uc.bean.LobbyData;
import com.seltebex.texaspoker.indiaen.uc.codec.SocketClient;
import com.seltebex.texaspoker.indiaen.uc.codec.SocketReader;

import java.io.InputStream;

/**
 * Sdk公共数据存储
 * 
 */
public class SdkManager implements SocketReader
{
    private static SdkManager instance = new SdkManager();

    private PowerManager.WakeLock wakeLock = null;

    private Activity activity = null;

    /** 自己的大厅数据 */
    private LobbyData dataStore = null;

    /** 和服务器的Socket */
    private SocketClient serviceStore = null;

    public SdkManager()
    {
        dataStore = new LobbyData();
        serviceStore = new SocketClient();
    }

    public static SdkManager getInstance()
    {

        return instance;

    }

    @Override
    public int read(InputStream inputStream)
    {

        return 0;

    }

    public static LobbyData getDataStore()
    {
        return instance == null ? null : instance.dataStore;
    }
    

    public static SocketClient getServiceStore()
    {
        return instance == null ? null : instance.serviceStore;
    }
    
    /**
     * 获取当前唯一标示IMEI，用于服务器唯一识别该手机
     * 
     * @return
     */
    public static String getDeviceId3(Activity activity)
    {
        SdkManager ins = getInstance();
        if (ins == null)
        {
            return null;
        }

        // Requires a non-null activity. The instance check above returns null only when the static
        // instance is absent.
        TelephonyManager tManager = (TelephonyManager) activity
                .getSystemService(Context.TELEPHONY_SERVICE);

        String deviceid = tManager.getDeviceId();

        return deviceid;
    }
}
