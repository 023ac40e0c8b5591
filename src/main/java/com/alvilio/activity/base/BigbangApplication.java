/*
 * Process-wide startup: initialises the Baidu map SDK with the application context, installs the
 * global Universal Image Loader configuration, and requests AMap location updates. The listener
 * prints the first non-null AMap fix to standard output. It then stops updates and releases the
 * location manager, so location is read once per process start.
 */
package com.alvilio.activity.base;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.impl.TotalSizeLimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.Date;

public class BigbangApplication extends Application {
    private LocationManagerProxy aMapManager;

    @Override
    public void onCreate() {
        super.onCreate();
        /**
         * 注意：使用百度地图，需要使用SDKInitializer初始化Context信息，传入ApplicationContext
         * 不要将Activity的Context传入此方法
         */
        SDKInitializer.initialize(this);
        initImageLoader(getApplicationContext());

        startAmap();
    }

    /**
     * Configures the ImageLoader singleton with a 50 MB (52,428,800-byte) disk cache in the app
     * cache directory and a 10 MB usage-frequency memory cache. It runs five download threads at
     * priority NORM_PRIORITY - 2 = 3, in LIFO order so the latest request loads first, with 10,000
     * ms connect and read timeouts. It must run before any ImageLoader use, and WelcomeActivity
     * relies on the same HashCodeFileNameGenerator naming to find cached files.
     */
    public static void initImageLoader(Context context) {
        File cacheDir = StorageUtils.getCacheDirectory(context);
        TotalSizeLimitedDiscCache discCache = new TotalSizeLimitedDiscCache(
                cacheDir, 50 * 1024 * 1024);
        UsingFreqLimitedMemoryCache memoryCache = new UsingFreqLimitedMemoryCache(
                10 * 1024 * 1024);
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .denyCacheImageMultipleSizesInMemory()
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .threadPoolSize(5)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .memoryCache(memoryCache)
                .discCache(discCache)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .imageDownloader(new BaseImageDownloader(context, 10000, 10000))
                .build();
        ImageLoader.getInstance().init(config);
    }

    private AMapLocationListener mAMapLocationListener = new AMapLocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        // This plain Location overload is empty; only the AMapLocation overload below acts on a
        // fix.
        @Override
        public void onLocationChanged(Location location) {
        }

        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null fix is ignored and updates keep coming; the first non-null fix ends them
            // through stopAmap.
            if (location != null) {
                Double geoLat = location.getLatitude();
                Double geoLng = location.getLongitude();
                String cityCode = "";
                String desc = "";
                Bundle locBundle = location.getExtras();
                // citycode and desc come from the fix's extras; without extras, both stay empty
                // strings.
                if (locBundle != null) {
                    cityCode = locBundle.getString("citycode");
                    desc = locBundle.getString("desc");
                }
                // Builds a multi-line report of longitude, latitude, accuracy in metres, provider,
                // fix time, city code, description, province, city, district and area code, used
                // only for the println below.
                String locationInfo = "定位成功:(" + geoLng + "," + geoLat
                        + ")" + "\n精    度    :" + location.getAccuracy()
                        + "米" + "\n定位方式:" + location.getProvider()
                        + "\n定位时间:"
                        + new Date(location.getTime()).toLocaleString()
                        + "\n城市编码:" + cityCode + "\n位置描述:"
                        + desc + "\n省:" + location.getProvince()
                        + "\n市:" + location.getCity() + "\n区(县):"
                        + location.getDistrict() + "\n区域编码:"
                        + location.getAdCode();
                System.out.println("=================高德定位\n" + locationInfo);
                stopAmap();
            }
        }

    };


    /**
     * Requests updates from the "lbs" provider with a minimum interval of 2000 ms and a minimum
     * distance of 10. The listener field is already set here because field initialisers run at
     * construction, before onCreate.
     */
    private void startAmap() {
        // 初始化amap地图定位
        aMapManager = LocationManagerProxy.getInstance(this);
        // 连续定位时最小的时间为2000
        aMapManager.requestLocationUpdates(
                "lbs", 2000, 10,
                mAMapLocationListener);
    }

    private void stopAmap() {
        // The null check makes repeated calls harmless: after the first call, aMapManager is null
        // and only the assignment runs.
        if (aMapManager != null) {
            aMapManager.removeUpdates(mAMapLocationListener);
            aMapManager.destory();
        }
        aMapManager = null;
    }
}
