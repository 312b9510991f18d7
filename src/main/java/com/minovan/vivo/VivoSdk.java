/*
 * Static bridge between the game's JS side and the account SDK (VivoUnionSDK) and ad SDK
 * (VivoAdManager), all acting on JSBridge.mMainActivity. initSdk configures and starts the ad
 * manager, and login registers an account callback and opens the login flow. Each of the two ad
 * methods creates, loads and shows one ad per call. Results go back to JS through
 * ExportJavaFunction.CallBackToJS, posted to JSBridge.m_Handler; the method name passed is the
 * name JS receives the result under. popPrivacyPolicy opens the standalone SDK table screen.
 */
package com.minovan.vivo;

import android.content.Intent;
import android.util.Log;

import com.minovan.vivo.UI.SinglePrivacyPolicy;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import demo.JSBridge;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoSdk{
    /**
     * On success JS is called back under the name initSdk. On failure the error is only logged
     * and JS receives nothing.
     */
    public static void initSdk(String mediaId)
    {
        // Turns on OAID collection in VivoUnionSDK for the main activity before the ad manager is
        // configured.
        VivoUnionSDK.setOaidCollection(JSBridge.mMainActivity, true);

        VAdConfig adConfig = new VAdConfig.Builder()
                .setMediaId(mediaId)  // 传入在联盟官网申请的mediadId
                .setDebug(true) // Debug模式下，测试广告会以文字colorView显示在控件上
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUseWriteExternal() { //是否允许SDK使用WRITE_EXTERNAL_STORAGE权限，详见隐私政策
                        return true;
                    }

                    @Override
                    public boolean isCanUsePhoneState() { //是否允许SDK主动获取手机设备状态和代码（重要信息），详见隐私政策
                        return true;
                    }

                    @Override
                    public boolean isCanUseLocation() { //是否允许SDK主动使用移动设备地理位置（重要信息），详见隐私政策
                        return true;
                    }

                    @Override
                    public boolean isCanUseImsi() { //是否允许SDK主动获取设备识别码（重要信息） Imsi， 详见隐私政策
                        return true;
                    }

                    @Override
                    public VLocation getLocation() { //可能获取到的广告请求所在位置的经纬度信息
                        return null;
                    }

                    @Override
                    public String getImei() { //可能获取到的广告请求的设备标识
                        return null;
                    }

                    @Override
                    public String getOaid() { //允许特定行业使用oaid的情况下，需要提供oaid值
                        return "";
                    }

                    @Override
                    public boolean isCanUseApplist() { //是否允许SDK主动获取applist信息
                        return true;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() { //是否允许个性化推荐
                        return true;
                    }
                })
                .build();
        // The SDK gets the Application as its context, not the activity itself.
        VivoAdManager.getInstance().init(JSBridge.mMainActivity.getApplication(), adConfig, new VInitCallback() {
            @Override
            public void suceess() {
                // The reply is posted to JSBridge.m_Handler, so CallBackToJS runs on that
                // handler's thread and not on the SDK callback's.
                JSBridge.m_Handler.post(new Runnable(){
                    @Override
                    public void run() 
                    {
                        ExportJavaFunction.CallBackToJS(VivoSdk.class, "initSdk","init sdk success" );
                    }
                });
            }

            @Override
            public void failed(VivoAdError error) {
                Log.d("LayaBox", "初始化sdk失败.\n" +error.toString());
            }
        });
    }
    public static void login() {
        // Only a successful login reports to JS; logout and cancel do nothing, so JS gets no reply
        // when the user cancels.
        VivoAccountCallback accountCallback = new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(final String username, final String openid, final String authToken) {
                JSBridge.m_Handler.post(new Runnable() {
                    @Override
                    public void run()
                    {
                        // If a put fails, the exception is printed and the keys already added are
                        // still sent.
                        JSONObject jsonData = new JSONObject();
                        try
                        {
                            jsonData.put("username", username);
                            jsonData.put("openid", openid);
                            jsonData.put("authToken", authToken);
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                        ExportJavaFunction.CallBackToJS(VivoSdk.class, "login", jsonData.toString());
                    }
                });
            }

            @Override
            public void onVivoAccountLogout(int errorCode) {
            }

            @Override
            public void onVivoAccountLoginCancel() {
            }

        };
        // The callback is registered before login starts, so the login result has a listener to
        // reach.
        VivoUnionSDK.registerAccountCallback(JSBridge.mMainActivity, accountCallback);
        VivoUnionSDK.login(JSBridge.mMainActivity);
    }

    public static void showRewardVideoAd(final String posId)
    {   
        // One-element arrays let the anonymous listener read and change these values, because Java
        // only lets it capture effectively final locals.
        final UnifiedVivoRewardVideoAd[] rewardVideoAdHolder = {null};
        final boolean[] isSuccess = {false};
        AdParams params = new AdParams.Builder(posId).setVideoPlayMute(true).build();
        UnifiedVivoRewardVideoAdListener listener = new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {
                // JS is told only when onRewardVerify fired before the close; closing early or a
                // failed load sends nothing.
                if (isSuccess[0])
                {
                    JSBridge.m_Handler.post(new Runnable(){
                        @Override
                        public void run() 
                        {
                            // The callback carries null as its value, so JS receives only the
                            // event under the name showRewardVideoAd.
                            ExportJavaFunction.CallBackToJS(VivoSdk.class, "showRewardVideoAd",null);
                        }
                    });
                }
            }

            @Override
            public void onAdFailed(VivoAdError error) {

            }

            @Override
            public void onRewardVerify() {
                isSuccess[0] = true;
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdReady() {
                // The holder is filled right after construction and before loadAd, so it is
                // already set when onAdReady fires, and showAd then plays the ad at once.
                if (rewardVideoAdHolder[0] != null) {
                    rewardVideoAdHolder[0].showAd(JSBridge.mMainActivity);
                }        
            }
        };
        rewardVideoAdHolder[0] = new UnifiedVivoRewardVideoAd(JSBridge.mMainActivity, params, listener);
        rewardVideoAdHolder[0].loadAd();
    }
    public static void showInterstitial(final String posId)
    {
        final UnifiedVivoInterstitialAd[] interstitialAdHolder = {null};
        // Unlike the reward ad, no mute option is set here.
        AdParams params = new AdParams.Builder(posId).build();
        UnifiedVivoInterstitialAdListener listener = new UnifiedVivoInterstitialAdListener(){
            @Override
            public void onAdReady() {
                if (interstitialAdHolder[0] != null) {
                    // The interstitial is loaded with loadVideoAd and shown with showVideoAd as a
                    // matched pair; no event goes to JS for show, close or failure.
                    interstitialAdHolder[0].showVideoAd(JSBridge.mMainActivity);
                }
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdFailed(VivoAdError error) {

            }
        };
        interstitialAdHolder[0] = new UnifiedVivoInterstitialAd(JSBridge.mMainActivity, params, listener);
        interstitialAdHolder[0].loadVideoAd();
    }
    
    /**
     * Opens SinglePrivacyPolicy over the main activity and leaves the stored consent flag
     * untouched.
     */
    public static void popPrivacyPolicy(){
        Intent intent = new Intent(JSBridge.mMainActivity, SinglePrivacyPolicy.class);
        JSBridge.mMainActivity.startActivity(intent);
    }
}
