/*
 * Holds a menu category's ID, name and sort value. It is built from JSON the same way as menu
 * items, keeps -1 or "" for absent keys, and logs errors under the tag "MenuCategory". compareTo
 * orders categories by sort descending, then by ID ascending.
 */
package calneno.qr;

import com.example.utils.DLog;
import com.example.utils.Utils;

import org.json.JSONObject;

public class MenuCategory implements Comparable<MenuCategory> {
    private int menuCategoryID;
    private String name;
    private int sort;

    public MenuCategory() {
        this.menuCategoryID = -1;
        this.name = "";
        this.sort = -1;
    }

    /**
     * A failure at any key stops parsing, so the later keys keep their defaults.
     */
    public MenuCategory(JSONObject jo) {
        this.menuCategoryID = -1;
        this.name = "";
        this.sort = -1;

        try {
            if (jo.has("menu_category_id")) {
                setMenuCategoryID(Utils.getInt(jo.get("menu_category_id").toString()));
            }
            if (jo.has("name")) {
                setName(jo.get("name").toString());
            }
            if (jo.has("sort")) {
                setSort(Utils.getInt(jo.get("sort").toString()));
            }
        } catch (Exception e) {
            DLog.e("MenuCategory", e.getMessage() + "");
        }

    }

    /**
     * Stores the arguments without the setters' Utils normalization.
     */
    public MenuCategory(int menuCategoryID, String name, int sort) {
        this.menuCategoryID = menuCategoryID;
        this.name = name;
        this.sort = sort;
    }


    @Override
    public String toString() {
        return "MenuCategory [menuCategoryID=" + menuCategoryID + ", name="
                + name + ", sort=" + sort + "]";
    }

    public int getMenuCategoryID() {
        return this.menuCategoryID;
    }

    public void setMenuCategoryID(int menuCategoryID) {
        this.menuCategoryID = Utils.validIntToUn1(menuCategoryID);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = Utils.validStringToEmpty(name);
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = Utils.validIntToUn1(sort);
    }

    @Override
    public int compareTo(MenuCategory another) {
        // Sort 4 comes before sort 1, so the sort-4 category returns -1. On equal sort, ID 3 comes
        // before ID 8. The result is 0 only when both values match.
        if (this.getSort() == another.getSort()) {
            if (this.getMenuCategoryID() == another.getMenuCategoryID()) {
                return 0;
            } else if (this.getMenuCategoryID() > another.getMenuCategoryID()) {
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
