/*
 * Holds one page of the station-list JSON response, mapped by Gson through @SerializedName. It
 * carries a banner list and a nested ListInfo, which holds the page index, a has-next flag and the
 * station rows. Both classes are Serializable. Their equals and hashCode cover every field, and a
 * null field equals only another null.
 */
package com.evtaza.okoildemo.station.entity;

import com.google.gson.annotations.SerializedName;
import com.evtaza.okoildemo.index.model.BannerEntity;

import java.io.Serializable;
import java.util.List;

public class StationListEntity implements Serializable {

    @SerializedName("bannerList")
    private List<BannerEntity> bannerList;
    @SerializedName("stationList")
    private ListInfo stationList;

    public List<BannerEntity> getBannerList() {
        return bannerList;
    }

    /**
     * equals calls other.canEqual(this), so a subclass that overrides canEqual can refuse to equal
     * a plain StationListEntity and keep equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof StationListEntity;
    }

    public ListInfo getStationList() {
        return stationList;
    }

    /**
     * As a non-static inner class, each ListInfo has a hidden field that refers to an enclosing
     * StationListEntity.
     */
    public class ListInfo implements Serializable{

        @SerializedName("current")
        private int current;
        @SerializedName("hasNext")
        private boolean hasNext;
        @SerializedName("rows")
        private List<StationEntity> rows;

        public int getCurrent() {
            return current;
        }

        protected boolean canEqual(Object other) {
            return other instanceof StationListEntity.ListInfo;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public List<StationEntity> getRows() {
            return rows;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof StationListEntity.ListInfo)) return false;
            final StationListEntity.ListInfo other = (StationListEntity.ListInfo) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getCurrent() != other.getCurrent()) return false;
            if (this.isHasNext() != other.isHasNext()) return false;
            final Object this$rows = this.getRows();
            final Object other$rows = other.getRows();
            // Null-safe comparison: two null row lists are equal, and a null list never equals a
            // non-null one.
            if (this$rows == null ? other$rows != null : !this$rows.equals(other$rows)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getCurrent();
            // Distinct constants 79 and 97 keep true and false apart in the hash. 43 stands for a
            // null field in both hashCode methods.
            result = result * PRIME + (this.isHasNext() ? 79 : 97);
            final Object $rows = this.getRows();
            result = result * PRIME + ($rows == null ? 43 : $rows.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "StationListEntity.ListInfo(current=" + this.getCurrent() + ", hasNext=" + this.isHasNext() + ", rows=" + this.getRows() + ")";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StationListEntity)) return false;
        final StationListEntity other = (StationListEntity) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$bannerList = this.getBannerList();
        final Object other$bannerList = other.getBannerList();
        if (this$bannerList == null ? other$bannerList != null : !this$bannerList.equals(other$bannerList))
            return false;
        final Object this$stationList = this.getStationList();
        final Object other$stationList = other.getStationList();
        if (this$stationList == null ? other$stationList != null : !this$stationList.equals(other$stationList))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $bannerList = this.getBannerList();
        // Example with both fields null: (1 * 59 + 43) * 59 + 43 = 102 * 59 + 43 = 6061.
        result = result * PRIME + ($bannerList == null ? 43 : $bannerList.hashCode());
        final Object $stationList = this.getStationList();
        result = result * PRIME + ($stationList == null ? 43 : $stationList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "StationListEntity(bannerList=" + this.getBannerList() + ", stationList=" + this.getStationList() + ")";
    }
}
