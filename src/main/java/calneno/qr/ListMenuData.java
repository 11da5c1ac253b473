/*
 * Groups one menu category with the menus listed under it. The list starts empty, and the
 * constructor or setter can replace it, in which case the caller's list object itself is held.
 */
package calneno.qr;

import java.util.ArrayList;

public class ListMenuData {
    private MenuCategory menuCategory;
    private ArrayList<Menu> listMenus = new ArrayList<Menu>();

    public ListMenuData() {
    }

    public ListMenuData(MenuCategory menuCategory, ArrayList<Menu> listMenus) {
        this.menuCategory = menuCategory;
        this.listMenus = listMenus;
    }

    public MenuCategory getMenuCategory() {
        return menuCategory;
    }

    public void setMenuCategory(MenuCategory menuCategory) {
        this.menuCategory = menuCategory;
    }

    public ArrayList<Menu> getListMenus() {
        return listMenus;
    }

    public void setListMenus(ArrayList<Menu> listMenus) {
        this.listMenus = listMenus;
    }

    /**
     * A null item is ignored: the method returns false and the list is left unchanged.
     */
    public boolean addMenu(Menu dataMenu) {
        if (dataMenu != null) {
            this.listMenus.add(dataMenu);
            return true;
        }
        return false;
    }
}
