/*
 * Reads device facts from Build constants, system services, package features and files under
 * /proc, /sys and /system, one value per public method. Each lookup is independent and done on
 * demand with no caching, so callers may invoke them in any order. Failures mostly become the "-1"
 * placeholder, but presence checks answer "0" or 0 instead, and return types mix "1"/"0" strings
 * with 1/0 ints.
 */
package com.galnovel.statistics.basicdata.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.galnovel.statistics.basicdata.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 设备信息: 硬件、系统、存储与 cpu; 取不到的返回 "-1"
 */
public class DeviceHelper {

    private static final String UNKNOWN = "-1";
    private static volatile DeviceHelper sInstance;
    private final Context mContext;

    private DeviceHelper(Context context) {
        // Keeps the application context when one exists, so the process-wide singleton does not
        // hold on to an Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Double-checked locking on a volatile field: only the first caller's context is used, and
     * later contexts are ignored.
     */
    public static DeviceHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DeviceHelper.class) {
                if (sInstance == null) {
                    sInstance = new DeviceHelper(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns "1" on the first camera facing the requested way. No cameras, or any exception from
     * the camera service, gives "0", so a failure is not told apart from absence.
     */
    private String hasCamera(int facing) {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    return "1";
                }
            }
            return "0";
        } catch (Exception e) {
            return "0";
        }
    }

    public String hasFrontFacingCamera() {
        return hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    public String hasBackFacingCamera() {
        return hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public String hasFlash() {
        return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) ? "1" : "0";
    }

    public String isFingerprintManager() {
        return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) ? "1" : "0";
    }

    public String isSupportMultiTouch() {
        return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH) ? "1" : "0";
    }

    /**
     * Only the mounted state counts; a read-only, removed or unmounted card gives 0.
     */
    public int existSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? 1 : 0;
    }

    /**
     * type is one of the Sensor.TYPE_* constants; a missing sensor service and a missing sensor
     * both give 0.
     */
    public int isSensorSupport(int type) {
        SensorManager manager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        return manager != null && manager.getDefaultSensor(type) != null ? 1 : 0;
    }

    public List<String> getAllSensorNames() {
        List<String> names = new ArrayList<>();
        SensorManager manager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (manager != null) {
            for (Sensor sensor : manager.getSensorList(Sensor.TYPE_ALL)) {
                names.add(sensor.getName());
            }
        }
        return names;
    }

    /**
     * Reports only whether the GPS provider is switched on, not whether a fix exists.
     */
    public int isGPSOpened() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1 : 0;
    }

    /**
     * su 存在于常见路径即视为已 root
     */
    public int isRoot() {
        // Only this fixed list of paths is checked, so an su binary elsewhere is not found.
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return 1;
            }
        }
        return 0;
    }

    public String getBoard() {
        return Build.BOARD;
    }

    public String getBOOTLOADER() {
        return Build.BOOTLOADER;
    }

    /**
     * Despite its name, returns the Build.DEVICE code name, not a telephony identifier.
     */
    public String getDeviceId() {
        return Build.DEVICE;
    }

    public String getDisplay() {
        return Build.DISPLAY;
    }

    public String getDeviceHardware() {
        return Build.HARDWARE;
    }

    public String getRadio() {
        String radio = Build.getRadioVersion();
        return radio == null ? UNKNOWN : radio;
    }

    public String getBuildTag() {
        return Build.TAGS;
    }

    /**
     * Returns the brand, not the model or a marketing name.
     */
    public String getDeviceName() {
        return Build.BRAND;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    @SuppressLint("MissingPermission")
    public String getSerial() {
        try {
            // From API 26 the serial needs READ_PHONE_STATE; without it getSerial throws a
            // SecurityException, which is caught here and becomes "-1".
            return Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL;
        } catch (Exception e) {
            return UNKNOWN;
        }
    }

    public String getAndroidId() {
        String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? UNKNOWN : androidId;
    }

    /**
     * 宽x高, 如 1080x1920
     */
    public String getResolution() {
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if (manager == null) {
            return UNKNOWN;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    /**
     * The country of the default locale, such as "CN" for zh_CN; it is an empty string when the
     * locale has no country.
     */
    public String getUserRegion() {
        return Locale.getDefault().getCountry();
    }

    /**
     * StatFs on the external storage root; getAvailableBytes counts only the space usable by apps.
     * An unreadable path throws, and the public callers turn that into "-1".
     */
    private long getBlockBytes(boolean free) {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return free ? statFs.getAvailableBytes() : statFs.getTotalBytes();
    }

    /**
     * 字节数
     */
    public String getSDAllSize() {
        try {
            return String.valueOf(getBlockBytes(false));
        } catch (Exception e) {
            return UNKNOWN;
        }
    }

    public String getSDFreeSize() {
        try {
            return String.valueOf(getBlockBytes(true));
        } catch (Exception e) {
            return UNKNOWN;
        }
    }

    /**
     * /proc/meminfo 的 MemTotal, 单位 kB
     */
    public String getTotalRam() {
        String line = readFirstLine("/proc/meminfo");
        if (line == null) {
            return UNKNOWN;
        }
        // The first line looks like "MemTotal: 3844000 kB", and removing every non-digit leaves
        // "3844000". A first line with no digits gives an empty string, not "-1".
        return line.replaceAll("[^0-9]", "");
    }

    private String readFirstLine(String path) {
        // try-with-resources closes the reader; a missing, unreadable or empty file gives null,
        // which the callers map to "-1".
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            return line == null ? null : line.trim();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * cpu 频率, 单位 kHz
     */
    public String getMaxCpuFreq() {
        // Only cpu0 is read, so other cores may run at different limits; a value of "1800000"
        // means 1.8 GHz.
        String freq = readFirstLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
        return freq == null ? UNKNOWN : freq;
    }

    public String getMinCpuFreq() {
        String freq = readFirstLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq");
        return freq == null ? UNKNOWN : freq;
    }

    public String getCurCpuFreq() {
        String freq = readFirstLine("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
        return freq == null ? UNKNOWN : freq;
    }

    public String getCUPId() {
        String[] abis = Build.SUPPORTED_ABIS;
        // Build.SUPPORTED_ABIS lists ABIs in order of preference, so the first one is the primary
        // ABI, such as arm64-v8a.
        return abis != null && abis.length > 0 ? abis[0] : UNKNOWN;
    }

    public String getCPUNumber() {
        // Counts the processors available to the runtime, which can be fewer than the physical
        // cores when some are offline.
        return String.valueOf(Runtime.getRuntime().availableProcessors());
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getCurrentNetworkHardwareAddress() {
        try {
            WifiManager manager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = manager == null ? null : manager.getConnectionInfo();
            return info == null || info.getMacAddress() == null ? UNKNOWN : info.getMacAddress();
        } catch (Exception e) {
            return UNKNOWN;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getBtMAC() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter == null || adapter.getAddress() == null ? UNKNOWN : adapter.getAddress();
        } catch (Exception e) {
            return UNKNOWN;
        }
    }

    private TelephonyManager getTelephonyManager() {
        // Without READ_PHONE_STATE no manager is returned, so the three SIM lookups below return
        // "-1" instead of calling into it.
        if (!Utils.checkPermission(mContext, Manifest.permission.READ_PHONE_STATE)) {
            return null;
        }
        return (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getImei() {
        try {
            TelephonyManager tm = getTelephonyManager();
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? UNKNOWN : imei;
        } catch (Exception e) {
            // The catch also covers a SecurityException from platform versions that restrict these
            // identifiers even when the permission is granted.
            return UNKNOWN;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getImsi() {
        try {
            TelephonyManager tm = getTelephonyManager();
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? UNKNOWN : imsi;
        } catch (Exception e) {
            return UNKNOWN;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getICCID() {
        try {
            TelephonyManager tm = getTelephonyManager();
            String iccid = tm == null ? null : tm.getSimSerialNumber();
            return iccid == null ? UNKNOWN : iccid;
        } catch (Exception e) {
            return UNKNOWN;
        }
    }

    @SuppressWarnings("deprecation")
    public String getHeadPhoneAttached() {
        AudioManager manager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Only wired headsets are reported; Bluetooth audio is not checked.
        return manager != null && manager.isWiredHeadsetOn() ? "1" : "0";
    }
}
