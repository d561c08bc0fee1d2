/*
 * Plain data holder for one region row, filled by CbdChinaRegionDao from cursors and stored in the
 * same five columns.
 */
package com.app.shanjiang.dao;

/**
 * 省市区（表 CBD_CHINA_REGION）：regionType 1 省、2 市、3 区，parentId 为上一级的 regionId。
 */
public class CbdChinaRegion {

    /**
     * Local row key from AUTOINCREMENT. It is separate from regionId, which is the region's own
     * number and the value that parentId refers to.
     */
    private Long id;
    /**
     * The fields are boxed Integers because their columns allow NULL, so a missing value reads
     * back as null rather than 0.
     */
    private Integer regionId;
    private Integer parentId;
    private String regionName;
    private Integer regionType;

    public CbdChinaRegion() {
    }

    public CbdChinaRegion(Long id, Integer regionId, Integer parentId, String regionName, Integer regionType) {
        this.id = id;
        this.regionId = regionId;
        this.parentId = parentId;
        this.regionName = regionName;
        this.regionType = regionType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public Integer getRegionType() {
        return regionType;
    }

    public void setRegionType(Integer regionType) {
        this.regionType = regionType;
    }
}
