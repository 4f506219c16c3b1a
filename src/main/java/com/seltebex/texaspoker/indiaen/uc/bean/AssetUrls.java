package com.seltebex.texaspoker.indiaen.uc.bean;

/**
 * Addresses of the game's pictures and config files.
 */
public class AssetUrls {
    /** Pictures and config files live under this address. */
    public static final String baseUrl = "https://india-en-texas.poker.example/android/india_en/";

    public static final String vipConfigUrl = baseUrl + "config/vip.xml";
    public static final String expCardConfigUrl = baseUrl + "config/exp_card.xml";
    public static final String expressionConfigUrl = baseUrl + "config/expression.xml";
    public static final String propsConfigUrl = baseUrl + "config/props.xml";

    /**
     * Service id and secret of the payment service. They are not part of this source, so they stay
     * unset.
     */
    public static String versionHash;
    public static String resourceHash;

    /**
     * The Facebook profile picture of this Facebook id, size pixels square.
     */
    public static String getFacebookPictureUrl(String facebookId, int size) {
        return "https://graph.facebook.com/" + facebookId + "/picture?width=" + size + "&height=" + size;
    }

    /**
     * The uploaded profile picture of this user id.
     */
    public static String getProfileImageUrl(int userId) {
        return baseUrl + "avatar/" + userId + ".jpg";
    }

    /**
     * The picture of a prop, named as GatewayApi names prop pictures.
     */
    public static String getPropImageUrl(short propId) {
        return baseUrl + "props/" + propId + "_m.png";
    }
}
