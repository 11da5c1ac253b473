/*
 * Holds one campaign record and builds it from a JSON object: values are read as strings,
 * converted with Utils helpers and stored through setters that normalize each value. Numeric
 * fields default to -1, strings to "" and dates to null, and those defaults stay for any key that
 * is absent. compareTo orders campaigns by sort descending, then campaignID ascending, so sorting
 * a list puts the highest sort first.
 */
package calneno.qr;

import com.example.utils.Utils;

import java.util.Date;

import org.json.JSONObject;

public class Campaign implements Comparable<Campaign> {
    /**
     * The -1, empty-string and null values set by the first two constructors are the unset state
     * of these fields.
     */
    private int shopID;
    private int campaignID;
    private String name;
    private String body;
    private String image;
    private int sort;
    private int openFlag;
    private int openPeriodFlag;
    private int deleteFlag;
    private Date campaignEndDate;
    private Date openDate;
    private Date closeDate;
    private Date regisDate;
    private Date updateDate;
    private int category;


    public Campaign() {
        this.shopID = -1;
        this.campaignID = -1;
        this.name = "";
        this.body = "";
        this.image = "";
        this.sort = -1;
        this.openFlag = -1;
        this.openPeriodFlag = -1;
        this.deleteFlag = -1;
        this.campaignEndDate = null;
        this.openDate = null;
        this.closeDate = null;
        this.regisDate = null;
        this.updateDate = null;
        this.category = -1;
    }

    /**
     * Every key is optional, and a missing key keeps its default. The steps run in order inside
     * one try, so an exception at any key stops parsing, leaves every later field at its default,
     * and is discarded without logging.
     */
    public Campaign(JSONObject jo) {
        this.shopID = -1;
        this.campaignID = -1;
        this.name = "";
        this.body = "";
        this.image = "";
        this.sort = -1;
        this.openFlag = -1;
        this.openPeriodFlag = -1;
        this.deleteFlag = -1;
        this.campaignEndDate = null;
        this.openDate = null;
        this.closeDate = null;
        this.regisDate = null;
        this.updateDate = null;
        this.category = -1;
        try {
            if (jo.has("shop_id")) {
                // Reads the value with getString and converts it with Utils.getInt, so numbers are
                // taken from their string form.
                setShopID(Utils.getInt(jo.getString("shop_id")));
            }
            if (jo.has("campaign_id")) {
                setCampaignID(Utils.getInt(jo.getString("campaign_id")));
            }
            if (jo.has("name")) {
                setName(jo.getString("name"));
            }
            if (jo.has("body")) {
                setBody(jo.getString("body"));
            }
            if (jo.has("image")) {
                setImage(jo.getString("image"));
            }
            if (jo.has("sort")) {
                setSort(Utils.getInt(jo.getString("sort")));
            }
            if (jo.has("open_flag")) {
                setOpenFlag(Utils.getInt(jo.getString("open_flag")));
            }
            if (jo.has("category")) {
                setCategory(Utils.getInt(jo.getString("category")));
            }
            if (jo.has("campaign_end_date")) {
                // The end date goes through its own setter, which alone treats the zero-date
                // string specially.
                setCampaignEndDate(jo.getString("campaign_end_date"));
            }
            if (jo.has("open_period_flag")) {
                setOpenPeriodFlag(Utils.getInt(jo.getString("open_period_flag")));
            }
            if (jo.has("open_date")) {
                setOpenDate(jo.getString("open_date"));
            }
            if (jo.has("close_date")) {
                setCloseDate(jo.getString("close_date"));
            }
            if (jo.has("delete_flag")) {
                setDeleteFlag(Utils.getInt(jo.getString("delete_flag")));
            }
            if (jo.has("regist_date")) {
                setRegisDate(jo.getString("regist_date"));
            }
            if (jo.has("update_date")) {
                setUpdateDate(jo.getString("update_date"));
            }
        } catch (Exception e) {

        }
    }


    /**
     * Assigns every argument directly, skipping the setters' Utils normalization and the zero-date
     * check, so callers must pass values already in their stored form.
     */
    public Campaign(int shopID, int campaignID, String name,
                    String body, String image, int sort, int openFlag,
                    int openPeriodFlag, int deleteFlag, Date campaignEndDate,
                    Date openDate, Date closeDate, Date regisDate, Date updateDate, int category) {
        this.shopID = shopID;
        this.campaignID = campaignID;
        this.name = name;
        this.body = body;
        this.image = image;
        this.sort = sort;
        this.openFlag = openFlag;
        this.openPeriodFlag = openPeriodFlag;
        this.deleteFlag = deleteFlag;
        this.campaignEndDate = campaignEndDate;
        this.openDate = openDate;
        this.closeDate = closeDate;
        this.regisDate = regisDate;
        this.updateDate = updateDate;
        this.category = category;

    }

    public int getShopID() {
        return this.shopID;
    }

    public void setShopID(int shopID) {
        // Each int setter passes its value through Utils.validIntToUn1 before storing it, and each
        // String setter passes its value through Utils.validStringToEmpty.
        this.shopID = Utils.validIntToUn1(shopID);
    }

    public int getCampaignID() {
        return this.campaignID;
    }

    public void setCampaignID(int campaignID) {
        this.campaignID = Utils.validIntToUn1(campaignID);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = Utils.validStringToEmpty(name);
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = Utils.validStringToEmpty(body);
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {

        this.image = Utils.validStringToEmpty(image);
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = Utils.validIntToUn1(sort);
    }

    public int getOpenFlag() {
        return this.openFlag;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = Utils.validIntToUn1(openFlag);
    }

    public int getOpenPeriodFlag() {
        return this.openPeriodFlag;
    }

    public void setOpenPeriodFlag(int openPeriodFlag) {
        this.openPeriodFlag = Utils.validIntToUn1(openPeriodFlag);
    }

    public int getDeleteFlag() {
        return this.deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = Utils.validIntToUn1(deleteFlag);
    }

    public Date getCampaignEndDate() {
        return this.campaignEndDate;
    }

    public void setCampaignEndDate(String campaignEndDate) {
        // The argument must not be null, since equalsIgnoreCase is called on it; the string
        // "0000-00-00" is stored as null instead of being parsed.
        if (campaignEndDate.equalsIgnoreCase("0000-00-00")) {
            this.campaignEndDate = null;
        } else {
            this.campaignEndDate = Utils.getDateFromString(campaignEndDate);
        }
    }

    public Date getOpenDate() {
        return this.openDate;
    }

    public void setOpenDate(String openDate) {
        // Unlike the end date, there is no zero-date check here, and the result of
        // Utils.getDateFromString is stored as it is.
        this.openDate = Utils.getDateFromString(openDate);
    }

    public Date getCloseDate() {
        return this.closeDate;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = Utils.getDateFromString(closeDate);
    }

    public Date getRegisDate() {
        return this.regisDate;
    }

    public void setRegisDate(String regisDate) {
        this.regisDate = Utils.getDateFromString(regisDate);
    }

    public Date getUpdateDate() {
        return this.updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = Utils.getDateFromString(updateDate);
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = Utils.validIntToUn1(category);
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; dates print through Date.toString, or as "null"
        // when unset.
        return "Campaign [shopID=" + shopID + ", campaignID=" + campaignID
                + ", name=" + name + ", body=" + body + ", image=" + image
                + ", sort=" + sort + ", openFlag=" + openFlag
                + ", openPeriodFlag=" + openPeriodFlag + ", deleteFlag="
                + deleteFlag + ", campaignEndDate=" + campaignEndDate
                + ", openDate=" + openDate + ", closeDate=" + closeDate
                + ", regisDate=" + regisDate + ", updateDate=" + updateDate
                + ", category=" + category + "]";
    }

    @Override
    public int compareTo(Campaign another) {
        // A higher sort comes first: sort 5 against sort 3 returns -1. With equal sort, the lower
        // campaignID comes first: IDs 7 and 4 give 1 for the campaign with 7. The result is 0 only
        // when sort and campaignID both match, so campaigns that differ only in other fields
        // compare as equal.
        if (this.getSort() == another.getSort()) {
            if (this.getCampaignID() == another.getCampaignID()) {
                return 0;
            } else if (this.getCampaignID() > another.getCampaignID()) {
                return 1;
            } else {
                return -1;
            }
        }
        if (this.getSort() > another.getSort()) {
            return -1;
        } else {
            return 1;
        }
    }

}
