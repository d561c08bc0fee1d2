/*
 * Holds one device report as flat string fields plus two string lists, on top of the inherited
 * BaseUploadEvent members. Every getter replaces a null field with a default before returning it:
 * an empty string for user_id and log_time, "-1" for each other string, and a new empty ArrayList
 * for the two lists. Setters store what they are given, null included, so setting null makes a
 * field read as its default again. The static codes 1 to 7 name event kinds, and since they are
 * strings they must be compared with equals.
 */
package com.galnovel.statistics.bean;

import java.util.ArrayList;
import java.util.List;

public class DeviceUploadBean extends BaseUploadEvent {

    /**
     * Numbers such as memory size, disk space and CPU frequencies are stored as strings, just like
     * the flags, so this class never checks or converts any unit, format or range.
     */
    private String allows_voip_status;
    private String boot_loader;
    private String radio;
    private String can_send_mail;
    private String multi_touch;
    private String mem_size;
    private String max_cpu_frequency;
    private String min_cpu_frequency;
    private String cpu_frequency;
    private String cpu_type;
    private String physical_cpu;
    private String carrier_name;
    private String iso_country_code;
    private String mobile_network_code;
    private String app_bundle_identifier;
    private String total_disk_space;
    private String free_disk_space;
    private String make_phone_status;
    private String is_activate;

    /**
     * Either list field may stay null; only their getters turn that into an empty list.
     */
    private List<String> process_info;
    private List<String> app_package_name;
    /**
     * user_id and log_time are the only string fields whose getters default to "" rather than
     * "-1".
     */
    private String user_id;
    private String log_time;
    private String event_id;
    /**
     * Nothing ties this field to the codes declared below, and its setter accepts any string or
     * null.
     */
    private String collect_type;
    private String device_bt_mac;
    private String retina_status;
    private String micro_phone_status;
    private String front_camera_status;
    private String rear_camera_status;
    private String front_camera_flash_status;
    private String rear_camera_flash_status;
    private String bus_frequency;
    private String gyro_status;
    private String accelerometer_status;
    private String magnetometer_status;
    private String device_motion_stat;
    private String has_sdcard;
    private String heading_status;
    private String qemu_driver_exist;
    private String pipe_exist;
    private String remaining_battery_level;
    private String battery_status;
    private String phone_number;
    private String sensors;
    private String cpa_time;
    private String ad_id;
    private String cpa_talk_time;
    private String is_sim_installed;
    private String sd_cid;
    private String active_city;
    private String union_id;
    private String sub_union_id;
    private String partner_name;

    private String finger_print;
    private String tags;
    //#Touch ID设置状态
    private String touch_id_status;

    /**
     * 首次安装
     */
    public final static String INSTALL = "1";
    /**
     * 注册上報
     */
    public final static String REGISTER = "2";
    /**
     * 用户登录
     */
    public final static String SYSTEM_LOGIN = "3";
    /**
     * 进入单个app
     */
    public final static String APP_ACTION = "4";
    /**
     * 退出单个app
     */
    public final static String APP_EXIT = "5";
    /**
     * 系统退出
     */
    public final static String SYSTEM_EXIT = "6";
    /**
     * APP被卸载
     */
    public final static String UN_INSTALL = "7";

    public String getUser_id() {
        // A new bean yields "" here while getEvent_id() on the same bean yields "-1", so a caller
        // testing for an unset user must check for the empty string.
        return user_id == null ? "" : user_id;
    }

    public void setUser_id(String user_id) {
        // Passing null is allowed and makes getUser_id() return "" again, and the value is neither
        // trimmed nor checked.
        this.user_id = user_id;
    }

    public String getLog_time() {
        // The stored text comes back unchanged, with no date parsing or format check, and null
        // reads as an empty string.
        return log_time == null ? "" : log_time;
    }

    public void setLog_time(String log_time) {
        this.log_time = log_time;
    }

    public String getEvent_id() {
        // "-1" stands for an unset id, but a stored "-1" reads the same, so this getter cannot
        // tell a real "-1" from null.
        return event_id == null ? "-1" : event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    //用户最近一次上报的采集类型：1首次安装，2注册上报，3用户登录，4进入单个app，5退出单个app，6退出系统
    public String getCollect_type() {
        // With nothing set this yields "-1", which matches none of the codes "1" to "7" declared
        // above.
        return collect_type == null ? "-1" : collect_type;
    }

    public void setCollect_type(String collect_type) {
        // Any string is accepted, so to match the declared codes pass one of the constants; for
        // example, setCollect_type(INSTALL) stores "1".
        this.collect_type = collect_type;
    }

    /**
     * 蓝牙mac地址。(设备)
     *
     * @return
     */
    public String getDevice_bt_mac() {
        // A set address is returned exactly as stored, and "-1" comes back whenever nothing or
        // null was stored.
        return device_bt_mac == null ? "-1" : device_bt_mac;
    }

    public void setDevice_bt_mac(String device_bt_mac) {
        this.device_bt_mac = device_bt_mac;
    }

    /**
     * 前置摄像头(设备)
     *
     * @return
     */
    public String getFront_camera_status() {
        return front_camera_status == null ? "-1" : front_camera_status;
    }

    public void setFront_camera_status(String front_camera_status) {
        this.front_camera_status = front_camera_status;
    }

    /**
     * 后置摄像头(设备)
     *
     * @return
     */
    public String getRear_camera_status() {
        return rear_camera_status == null ? "-1" : rear_camera_status;
    }

    public void setRear_camera_status(String rear_camera_status) {
        this.rear_camera_status = rear_camera_status;
    }

    /**
     * 是否有外置存储
     *
     * @return
     */
    public String getHas_sdcard() {
        // The flag uses whatever encoding the setter stored, and the only value this class
        // produces itself is "-1" for unset.
        return has_sdcard == null ? "-1" : has_sdcard;
    }

    public void setHas_sdcard(String has_sdcard) {
        this.has_sdcard = has_sdcard;
    }

    /**
     * 是否存在模拟器管道文件(设备)
     *
     * @return
     */
    public String getPipe_exist() {
        // "-1" here means the field is null, not that the check answered yes or no.
        return pipe_exist == null ? "-1" : pipe_exist;
    }

    public void setPipe_exist(String pipe_exist) {
        this.pipe_exist = pipe_exist;
    }

    public String getQemu_driver_exist() {
        // This and getPipe_exist() default separately, so one can hold a value while the other
        // still reads "-1".
        return qemu_driver_exist == null ? "-1" : qemu_driver_exist;
    }

    public void setQemu_driver_exist(String qemu_driver_exist) {
        this.qemu_driver_exist = qemu_driver_exist;
    }


    public String getBoot_loader() {
        // boot_loader, finger_print, radio and tags read "-1" when unset, the same default as the
        // hardware fields, so an empty string here means "" was actually stored.
        return boot_loader == null ? "-1" : boot_loader;
    }

    public void setBoot_loader(String boot_loader) {
        this.boot_loader = boot_loader;
    }

    public String getFinger_print() {
        return finger_print == null ? "-1" : finger_print;
    }

    public void setFinger_print(String finger_print) {
        this.finger_print = finger_print;
    }

    public String getRadio() {
        return radio == null ? "-1" : radio;
    }

    public void setRadio(String radio) {
        this.radio = radio;
    }

    public String getTags() {
        return tags == null ? "-1" : tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getSd_cid() {
        // sd_cid is returned as stored, with no length or character check.
        return sd_cid == null ? "-1" : sd_cid;
    }

    public void setSd_cid(String sd_cid) {
        this.sd_cid = sd_cid;
    }

    public String getFree_disk_space() {
        // This is text, not a number, so a caller comparing free with total space must parse both
        // and treat "-1", which parses to -1, as unset rather than as a size.
        return free_disk_space == null ? "-1" : free_disk_space;
    }

    public void setFree_disk_space(String free_disk_space) {
        this.free_disk_space = free_disk_space;
    }

    public String getTotal_disk_space() {
        return total_disk_space == null ? "-1" : total_disk_space;
    }

    public void setTotal_disk_space(String total_disk_space) {
        this.total_disk_space = total_disk_space;
    }

    public String getMem_size() {
        // Unset memory reads as "-1", never null or "0", the same string handling as the disk
        // fields.
        return mem_size == null ? "-1" : mem_size;
    }

    public void setMem_size(String mem_size) {
        this.mem_size = mem_size;
    }

    public String getCpu_frequency() {
        return cpu_frequency == null ? "-1" : cpu_frequency;
    }

    public void setCpu_frequency(String cpu_frequency) {
        this.cpu_frequency = cpu_frequency;
    }

    public String getMax_cpu_frequency() {
        // Max, min and current CPU frequency are separate fields, and nothing enforces min ≤
        // current ≤ max between them.
        return max_cpu_frequency == null ? "-1" : max_cpu_frequency;
    }

    public void setMax_cpu_frequency(String max_cpu_frequency) {
        this.max_cpu_frequency = max_cpu_frequency;
    }

    public String getMin_cpu_frequency() {
        return min_cpu_frequency == null ? "-1" : min_cpu_frequency;
    }

    public void setMin_cpu_frequency(String min_cpu_frequency) {
        this.min_cpu_frequency = min_cpu_frequency;
    }

    public String getCpu_type() {
        return cpu_type == null ? "-1" : cpu_type;
    }

    public void setCpu_type(String cpu_type) {
        this.cpu_type = cpu_type;
    }

    public String getCarrier_name() {
        return carrier_name == null ? "-1" : carrier_name;
    }

    public void setCarrier_name(String carrier_name) {
        this.carrier_name = carrier_name;
    }

    /**
     * 设备电话号码
     *
     * @return
     */
    public String getPhone_number() {
        // Returned exactly as stored, with no formatting applied.
        return phone_number == null ? "-1" : phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getSensors() {
        // One string holds all the sensor data, so any list or separator format inside it comes
        // from whoever called the setter.
        return sensors == null ? "-1" : sensors;
    }

    public void setSensors(String sensors) {
        this.sensors = sensors;
    }

    public String getIso_country_code() {
        return iso_country_code == null ? "-1" : iso_country_code;
    }

    public void setIso_country_code(String iso_country_code) {
        this.iso_country_code = iso_country_code;
    }

    public String getMobile_network_code() {
        // Stored separately from getIso_country_code(), so either can be "-1" while the other
        // holds a value.
        return mobile_network_code == null ? "-1" : mobile_network_code;
    }

    public void setMobile_network_code(String mobile_network_code) {
        this.mobile_network_code = mobile_network_code;
    }

    public String getApp_bundle_identifier() {
        return app_bundle_identifier == null ? "-1" : app_bundle_identifier;
    }

    public void setApp_bundle_identifier(String app_bundle_identifier) {
        this.app_bundle_identifier = app_bundle_identifier;
    }


    public String getPhysical_cpu() {
        // physical_cpu is separate from cpu_type, and each reads "-1" when unset.
        return physical_cpu == null ? "-1" : physical_cpu;
    }

    public void setPhysical_cpu(String physical_cpu) {
        this.physical_cpu = physical_cpu;
    }

    /**
     * 总线频率。(设备)
     *
     * @return
     */
    public String getBus_frequency() {
        // Bus frequency is text with no unit attached, so the unit is whatever the setter used.
        return bus_frequency == null ? "-1" : bus_frequency;
    }

    public void setBus_frequency(String bus_frequency) {
        this.bus_frequency = bus_frequency;
    }

    /**
     * 麦克风。(设备)
     *
     * @return
     */
    public String getMicro_phone_status() {
        return micro_phone_status == null ? "-1" : micro_phone_status;
    }

    public void setMicro_phone_status(String micro_phone_status) {
        this.micro_phone_status = micro_phone_status;
    }

    public String getAllows_voip_status() {
        return allows_voip_status == null ? "-1" : allows_voip_status;
    }

    public void setAllows_voip_status(String allows_voip_status) {
        this.allows_voip_status = allows_voip_status;
    }

    public String getRetina_status() {
        return retina_status == null ? "-1" : retina_status;
    }

    public void setRetina_status(String retina_status) {
        this.retina_status = retina_status;
    }

    public String getRear_camera_flash_status() {
        return rear_camera_flash_status == null ? "-1" : rear_camera_flash_status;
    }

    public void setRear_camera_flash_status(String rear_camera_flash_status) {
        this.rear_camera_flash_status = rear_camera_flash_status;
    }

    public String getFront_camera_flash_status() {
        return front_camera_flash_status == null ? "-1" : front_camera_flash_status;
    }

    public void setFront_camera_flash_status(String front_camera_flash_status) {
        this.front_camera_flash_status = front_camera_flash_status;
    }

    /**
     * 陀螺仪。(设备)
     *
     * @return
     */
    public String getGyro_status() {
        // Gyro, accelerometer, magnetometer, motion and heading statuses are each their own field
        // defaulting to "-1", so a partly filled report is possible.
        return gyro_status == null ? "-1" : gyro_status;
    }

    public void setGyro_status(String gyro_status) {
        this.gyro_status = gyro_status;
    }

    /**
     * 加速器。(设备)
     *
     * @return
     */
    public String getAccelerometer_status() {
        return accelerometer_status == null ? "-1" : accelerometer_status;
    }

    public void setAccelerometer_status(String accelerometer_status) {
        this.accelerometer_status = accelerometer_status;
    }

    /**
     * 磁力计。(设备)
     *
     * @return
     */
    public String getMagnetometer_status() {
        return magnetometer_status == null ? "-1" : magnetometer_status;
    }

    public void setMagnetometer_status(String magnetometer_status) {
        this.magnetometer_status = magnetometer_status;
    }

    /**
     * 设备姿态。(设备)
     *
     * @return
     */
    public String getDevice_motion_stat() {
        return device_motion_stat == null ? "-1" : device_motion_stat;
    }

    public void setDevice_motion_stat(String device_motion_stat) {
        this.device_motion_stat = device_motion_stat;
    }

    /**
     * 方向传感器状态。(设备)
     *
     * @return
     */
    public String getHeading_status() {
        return heading_status == null ? "-1" : heading_status;
    }

    public void setHeading_status(String heading_status) {
        this.heading_status = heading_status;
    }

    public String getMake_phone_status() {
        return make_phone_status == null ? "-1" : make_phone_status;
    }

    public void setMake_phone_status(String make_phone_status) {
        this.make_phone_status = make_phone_status;
    }

    public String getTouch_id_status() {
        return touch_id_status == null ? "-1" : touch_id_status;
    }

    public void setTouch_id_status(String touch_id_status) {
        this.touch_id_status = touch_id_status;
    }

    public String getIs_activate() {
        // is_activate is a string like the other flags, so "-1" for unset is distinct from any
        // stored yes/no text.
        return is_activate == null ? "-1" : is_activate;
    }

    public void setIs_activate(String is_activate) {
        this.is_activate = is_activate;
    }

    /**
     * 剩余电量。(设备)
     *
     * @return
     */
    public String getRemaining_battery_level() {
        // Battery level is text, nothing limits it to a percentage range, and "-1" means unset.
        return remaining_battery_level == null ? "-1" : remaining_battery_level;
    }

    public void setRemaining_battery_level(String remaining_battery_level) {
        this.remaining_battery_level = remaining_battery_level;
    }

    /**
     * 电池状态。(设备)
     *
     * @return
     */
    public String getBattery_status() {
        // Separate from the battery level above, so either can read "-1" on its own.
        return battery_status == null ? "-1" : battery_status;
    }

    public void setBattery_status(String battery_status) {
        this.battery_status = battery_status;
    }

    public List<String> getProcess_info() {
        // While process_info is null, each call builds a new empty ArrayList without storing it,
        // so items added to that list are lost; call setProcess_info first. Once the field is set,
        // the stored list itself is returned, and changes made through it alter this bean.
        return process_info == null ? new ArrayList<String>() : process_info;
    }

    public void setProcess_info(List<String> process_info) {
        // Keeps the caller's list reference, not a copy, so later changes the caller makes show up
        // through the getter.
        this.process_info = process_info;
    }

    public List<String> getApp_package_name() {
        // Behaves like getProcess_info(): a fresh, unstored empty list while the field is null,
        // otherwise the live stored list.
        return app_package_name == null ? new ArrayList<String>() : app_package_name;
    }

    public void setApp_package_name(List<String> app_package_name) {
        this.app_package_name = app_package_name;
    }

    public String getCan_send_mail() {
        return can_send_mail == null ? "-1" : can_send_mail;
    }

    public void setCan_send_mail(String can_send_mail) {
        this.can_send_mail = can_send_mail;
    }

    public String getMulti_touch() {
        return multi_touch == null ? "-1" : multi_touch;
    }

    public void setMulti_touch(String multi_touch) {
        this.multi_touch = multi_touch;
    }

    public String getActive_city() {
        // Free text that reads "-1" when unset, and the city is not looked up or normalized here.
        return active_city == null ? "-1" : active_city;
    }

    public void setActive_city(String active_city) {
        this.active_city = active_city;
    }

    public String getIs_sim_installed() {
        return is_sim_installed == null ? "-1" : is_sim_installed;
    }

    public void setIs_sim_installed(String is_sim_installed) {
        this.is_sim_installed = is_sim_installed;
    }

    public String getCpa_talk_time() {
        // cpa_talk_time and cpa_time are separate fields, so setting one leaves the other reading
        // "-1".
        return cpa_talk_time == null ? "-1" : cpa_talk_time;
    }

    public void setCpa_talk_time(String cpa_talk_time) {
        this.cpa_talk_time = cpa_talk_time;
    }

    public String getCpa_time() {
        return cpa_time == null ? "-1" : cpa_time;
    }

    public void setCpa_time(String cpa_time) {
        this.cpa_time = cpa_time;
    }

    public String getAd_id() {
        // The id is returned verbatim, and an unset id reads as "-1", never null.
        return ad_id == null ? "-1" : ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getUnion_id() {
        return union_id == null ? "-1" : union_id;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }

    public String getSub_union_id() {
        // sub_union_id is not tied to union_id, so either may be set without the other.
        return sub_union_id == null ? "-1" : sub_union_id;
    }

    public void setSub_union_id(String sub_union_id) {
        this.sub_union_id = sub_union_id;
    }

    public String getPartner_name() {
        // As with every string setter in this class, storing null through setPartner_name brings
        // back the "-1" reading.
        return partner_name == null ? "-1" : partner_name;
    }

    public void setPartner_name(String partner_name) {
        this.partner_name = partner_name;
    }
}
