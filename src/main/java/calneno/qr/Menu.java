/*
 * Holds one menu item with its tag and category ID, and builds it from a JSON object. Each present
 * value is turned into a string, numbers are converted with Utils.getInt and dates with
 * Utils.getDateFromString, and the results go through normalizing setters. Absent keys keep the
 * defaults of -1, "" or null. compareTo orders items by sort descending, then menuID ascending.
 */
package calneno.qr;

import com.example.utils.DLog;
import com.example.utils.Utils;

import java.util.Date;

import org.json.JSONObject;

public class Menu implements Comparable<Menu> {
    /**
     * The -1, "" and null values set by the first two constructors mark fields that were never
     * supplied.
     */
    private int shopID;
    private int menuID;
    private String name;
    private String body;
    private String price;
    private String image;
    private int sort;
    private int openFlag;
    private int deleteFlag;
    private Date openDate;
    private Date closeDate;
    private Date regisDate;
    private Date updateDate;
    private int menuTagID;
    private String tagName;
    private int tagColor;
    private int menuCategoryID;


    public Menu() {

        this.shopID = -1;
        this.menuID = -1;
        this.name = "";
        this.body = "";
        this.price = "";
        this.image = "";
        this.sort = -1;
        this.openFlag = -1;
        this.deleteFlag = -1;
        this.openDate = null;
        this.closeDate = null;
        this.regisDate = null;
        this.updateDate = null;

        this.menuTagID = -1;
        this.tagName = "";
        this.tagColor = -1;
        this.menuCategoryID = -1;
    }

    /**
     * Every key is optional and is handled in order inside one try. The first exception stops
     * parsing, leaves the remaining fields at their defaults, and is logged through DLog.e with
     * the tag "Menu".
     */
    public Menu(JSONObject jo) {

        this.shopID = -1;
        this.menuID = -1;
        this.name = "";
        this.body = "";
        this.price = "";
        this.image = "";
        this.sort = -1;
        this.openFlag = -1;
        this.deleteFlag = -1;
        this.openDate = null;
        this.closeDate = null;
        this.regisDate = null;
        this.updateDate = null;

        this.menuTagID = -1;
        this.tagName = "";
        this.tagColor = -1;
        this.menuCategoryID = -1;

        try {
            if (jo.has("shop_id")) {
                // Uses get(...).toString() rather than getString, so a JSON number such as 12
                // becomes "12" before Utils.getInt converts it.
                setShopID(Utils.getInt(jo.get("shop_id").toString()));
            }
            if (jo.has("menu_id")) {
                setMenuID(Utils.getInt(jo.get("menu_id").toString()));
            }
            if (jo.has("menu_category_id")) {
                setMenuCategoryID(Utils.getInt(jo.get("menu_category_id").toString()));
            }
            if (jo.has("menu_tag_id")) {
                setMenuTagID(Utils.getInt(jo.get("menu_tag_id").toString()));
            }
            if (jo.has("name")) {
                setName(jo.get("name").toString());
            }
            if (jo.has("body")) {
                setBody(jo.get("body").toString());
            }
            if (jo.has("price")) {
                setPrice(jo.get("price").toString());
            }
            if (jo.has("image")) {
                setImage(jo.get("image").toString());
            }
            if (jo.has("sort")) {
                setSort(Utils.getInt(jo.get("sort").toString()));
            }
            if (jo.has("open_flag")) {
                setOpenFlag(Utils.getInt(jo.get("open_flag").toString()));
            }
            if (jo.has("delete_flag")) {
                setDeleteFlag(Utils.getInt(jo.get("delete_flag").toString()));
            }
            if (jo.has("tag_name")) {
                setTagName(jo.get("tag_name").toString());
            }
            if (jo.has("tag_color")) {
                // The color is read like the IDs: converted to text, parsed by Utils.getInt, then
                // normalized by Utils.validIntToUn1.
                setTagColor(Utils.getInt(jo.get("tag_color").toString()));
            }
            if (jo.has("open_date")) {
                setOpenDate(jo.get("open_date").toString());
            }
            if (jo.has("close_date")) {
                setCloseDate(jo.get("close_date").toString());
            }
            if (jo.has("regist_date")) {
                setRegisDate(jo.get("regist_date").toString());
            }
            if (jo.has("update_date")) {
                setUpdateDate(jo.get("update_date").toString());
            }
        } catch (Exception e) {
            // Appending "" turns a null message into the text "null" instead of passing null to
            // the logger.
            DLog.e("Menu", e.getMessage() + "");
        }
    }


    /**
     * Parameters follow the field declaration order and are stored without the setters' Utils
     * normalization, so callers must pass values already in their stored form.
     */
    public Menu(int shopID, int menuID, String name,
                String body, String price, String image, int sort,
                int openFlag, int deleteFlag, Date openDate, Date closeDate,
                Date regisDate, Date updateDate, int menuTagID, String tagName,
                int tagColor, int menuCategoryID) {
        this.shopID = shopID;
        this.menuID = menuID;
        this.name = name;
        this.body = body;
        this.price = price;
        this.image = image;
        this.sort = sort;
        this.openFlag = openFlag;
        this.deleteFlag = deleteFlag;
        this.openDate = openDate;
        this.closeDate = closeDate;
        this.regisDate = regisDate;
        this.updateDate = updateDate;
        this.menuTagID = menuTagID;
        this.tagName = tagName;
        this.tagColor = tagColor;
        this.menuCategoryID = menuCategoryID;
    }

    public int getShopID() {
        return shopID;
    }

    public void setShopID(int shopID) {
        this.shopID = Utils.validIntToUn1(shopID);
    }

    public int getMenuID() {
        return menuID;
    }

    public void setMenuID(int menuID) {
        this.menuID = Utils.validIntToUn1(menuID);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = Utils.validStringToEmpty(name);
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = Utils.validStringToEmpty(body);
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        // The price is kept as text through Utils.validStringToEmpty and is never parsed as a
        // number.
        this.price = Utils.validStringToEmpty(price);
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = Utils.validStringToEmpty(image);
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = Utils.validIntToUn1(sort);
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = Utils.validIntToUn1(openFlag);
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = Utils.validIntToUn1(deleteFlag);
    }

    public Date getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        // Dates have no zero-date special case here; whatever Utils.getDateFromString returns is
        // stored directly.
        this.openDate = Utils.getDateFromString(openDate);
    }

    public Date getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = Utils.getDateFromString(closeDate);
    }

    public Date getRegisDate() {
        return regisDate;
    }

    public void setRegisDate(String regisDate) {
        this.regisDate = Utils.getDateFromString(regisDate);
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = Utils.getDateFromString(updateDate);
    }

    public int getMenuTagID() {
        return menuTagID;
    }

    public void setMenuTagID(int menuTagID) {
        this.menuTagID = Utils.validIntToUn1(menuTagID);
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = Utils.validStringToEmpty(tagName);
    }

    public int getTagColor() {
        return tagColor;
    }

    public void setTagColor(int tagColor) {
        this.tagColor = Utils.validIntToUn1(tagColor);
    }

    public int getMenuCategoryID() {
        return menuCategoryID;
    }

    public void setMenuCategoryID(int menuCategoryID) {
        this.menuCategoryID = Utils.validIntToUn1(menuCategoryID);
    }

    @Override
    public String toString() {
        // The output is labelled "MenuData", not with the class name.
        return "MenuData [shopID=" + shopID + ", menuID=" + menuID + ", name="
                + name + ", body=" + body + ", price=" + price + ", image="
                + image + ", sort=" + sort + ", openFlag=" + openFlag
                + ", deleteFlag=" + deleteFlag + ", openDate=" + openDate
                + ", closeDate=" + closeDate + ", regisDate=" + regisDate
                + ", updateDate=" + updateDate + ", menuTagID=" + menuTagID
                + ", tagName=" + tagName + ", tagColor=" + tagColor
                + ", menuCategoryID=" + menuCategoryID + "]";
    }

    @Override
    public int compareTo(Menu another) {
        // A higher sort comes first: sort 2 against sort 1 returns -1. Equal sorts fall back to
        // menuID with the lower ID first, e.g. 10 against 12 returns -1. The result is 0 only when
        // sort and menuID both match.
        if (this.getSort() == another.getSort()) {
            if (this.getMenuID() == another.getMenuID()) {
                return 0;
            } else if (this.getMenuID() > another.getMenuID()) {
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
