/*
 * Holds the result of one host-name lookup. The constructor records the host name, its addresses
 * as a single string and a system-DNS flag. The resolved InetAddress list, a type label and an
 * error tag are filled in or read later through setters and getters. It is Serializable, so an
 * instance can be written out and restored with its fields.
 */
package com.app.logreport.beans;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class DnsLookupInfo implements Serializable {

    private String type;
    /**
     * Starts as an empty list, so getAddresses returns null only after setAddresses(null). Callers
     * get this live list and not a copy.
     */
    private List<InetAddress> addresses = new ArrayList<InetAddress>();
    private String hostIps;
    private String hostName;
    private boolean systemDns;
    /**
     * Has a default, so a record built by the constructor already carries an error tag, while type
     * stays null until setType is called.
     */
    private String errorTag = "dns_lookup_error";

    public DnsLookupInfo(String hostName, String hostIps, boolean isSystemDns) {
        this.hostName = hostName;
        this.hostIps = hostIps;
        this.systemDns = isSystemDns;
    }

    /**
     * @return type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return hostIps
     */
    public String getHostIps() {
        return hostIps;
    }

    /**
     * @param hostIps
     */
    public void setHostIps(String hostIps) {
        this.hostIps = hostIps;
    }

    /**
     * @return hostName
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * @param hostName
     */
    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    /**
     * @return systemDns
     */
    public boolean isSystemDns() {
        return systemDns;
    }

    /**
     * @param isSystemDns
     */
    public void setSystemDns(boolean isSystemDns) {
        this.systemDns = isSystemDns;
    }

    /**
     * @return addresses
     */
    public List<InetAddress> getAddresses() {
        return addresses;
    }

    /**
     * @param addresses
     */
    public void setAddresses(List<InetAddress> addresses) {
        this.addresses = addresses;
    }

    /**
     * @return errorTag
     */
    public String getErrorTag() {
        return errorTag;
    }

    /**
     * @param errorTag
     */
    public void setErrorTag(String errorTag) {
        this.errorTag = errorTag;
    }

}
