/*
 * Reads the app's JSON config before the framework starts. The file named by the manifest
 * meta-data "config_file" sets Config.isOnline, Config.WEB_URL and the channel, and saves the
 * force-show-ad flag to the default SharedPreferences.
 */
package com.misaza.audiocutter.app;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import com.misaza.adlib.gdt.model.GDTChannelEnum;
import com.misaza.audiocutter.common.ConfigReader;
import com.misaza.baseproject.Config;
import com.misaza.baseproject.utils.ManifestConfig;
import com.jess.arms.base.BaseApplication;

import org.json.JSONObject;

public class MyApplication extends BaseApplication {

    /**
     * Stays HUA_WEI if loading fails before "channel_value" is read.
     */
    public GDTChannelEnum channel = GDTChannelEnum.HUA_WEI;

    /**
     * 读取配置文件
     * @param context   上下文
     */
    private void loadConfig(Context context){
        String configFileName = ManifestConfig.getStringMetaValue(context, "config_file");
        String result = ConfigReader.readFile(context, configFileName);
        // Any failure is caught and printed. Keys read before the failure keep their new values,
        // and later ones keep their defaults. Example: without "channel_value", isOnline and
        // WEB_URL are set, the channel stays HUA_WEI and the force-show flag is not saved.
        try {
            JSONObject config = new JSONObject(result);
            Config.isOnline = config.getBoolean("is_online");
            Config.WEB_URL = config.getString("web_address");
            String channel_value = config.getString("channel_value");
            channel = GDTChannelEnum.fromChannelName(channel_value);

            boolean isForceShow = config.getBoolean("is_force_show_ad");
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("IS_FORCE_SHOW_AD",isForceShow).apply();
            Log.d("MyApplication","成功获取配置"+channel.channelName);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate, so the Config values and the channel are set before
        // framework code started there, such as AppInitializer, reads them.
        loadConfig(getApplicationContext());
        super.onCreate();
    }
}
