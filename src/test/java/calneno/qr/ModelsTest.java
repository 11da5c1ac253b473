/*
 * Checks how the campaign, menu, category and tag models read a server JSON object and how they
 * order themselves. Fields may come as strings or as numbers, text that is no whole number reads
 * as -1, and null or missing text reads as empty. Date values with or without a time become Dates.
 * Sorting goes through each model's own compareTo, and one case checks that a category's list
 * grows only by non-null menus.
 */
package calneno.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    /**
     * Uses org.json, which also accepts the unquoted keys and single-quoted values written in
     * these tests.
     */
    private static JSONObject json(String text) throws Exception {
        return new JSONObject(text);
    }

    /**
     * Sorts a copy by the type's natural order, so each expected list states what compareTo
     * decides.
     */
    @SafeVarargs
    private static <T extends Comparable<T>> List<T> sorted(T... items) {
        List<T> list = new ArrayList<>(Arrays.asList(items));
        Collections.sort(list);
        return list;
    }

    /**
     * Formats in the default time zone as text for comparison; a value sent with only a date shows
     * as midnight, 00:00:00.
     */
    private static String dateTime(java.util.Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    @Test
    public void campaignsAreReadAndSortedBySortHigherFirstThenById() throws Exception {
        Campaign sale = new Campaign(json("{shop_id:'849', campaign_id:'12', name:'Sale', body:'Half price',"
                + " image:'sale.png', sort:'3', open_flag:'1', category:'2', campaign_end_date:'2026-12-31',"
                + " open_period_flag:'0', open_date:'2026-12-01 09:30:00', close_date:'2026-12-31 18:00:00',"
                + " delete_flag:'0', regist_date:'2026-11-20', update_date:'2026-11-21 10:00:00'}"));
        Campaign second = new Campaign(json("{campaign_id:5, sort:1}"));
        Campaign first = new Campaign(json("{campaign_id:3, sort:1}"));

        // Values given as strings become numbers here, so the text '849' reads as 849.
        assertEquals(849, sale.getShopID());
        assertEquals(12, sale.getCampaignID());
        assertEquals("Sale", sale.getName());
        assertEquals("Half price", sale.getBody());
        assertEquals("sale.png", sale.getImage());
        assertEquals(1, sale.getOpenFlag());
        assertEquals(2, sale.getCategory());
        assertEquals(0, sale.getOpenPeriodFlag());
        assertEquals(0, sale.getDeleteFlag());
        assertEquals("2026-12-01 09:30:00", dateTime(sale.getOpenDate()));
        assertEquals("2026-12-31 18:00:00", dateTime(sale.getCloseDate()));
        assertEquals("2026-11-20 00:00:00", dateTime(sale.getRegisDate()));
        assertEquals("2026-11-21 10:00:00", dateTime(sale.getUpdateDate()));

        // Sale has sort 3 and comes first; first and second share sort 1 and go by id, 3 before 5.
        assertEquals(Arrays.asList(sale, first, second), sorted(second, sale, first));
    }

    @Test
    public void menusAreReadFromStringsAndNumbersAlike() throws Exception {
        Menu curry = new Menu(json("{shop_id:849, menu_id:'21', menu_category_id:4, menu_tag_id:'7',"
                + " name:'Curry', body:'Hot', price:800, image:'curry.png', sort:'2', open_flag:1,"
                + " delete_flag:'0', tag_name:'New', tag_color:3, open_date:'2026-01-05',"
                + " close_date:'2026-02-01 20:00:00', regist_date:'2025-12-24', update_date:'2025-12-25'}"));
        Menu tea = new Menu(json("{menu_id:30, sort:5}"));

        // The same fields also read when sent as plain JSON numbers, such as shop_id 849.
        assertEquals(849, curry.getShopID());
        assertEquals(21, curry.getMenuID());
        assertEquals(4, curry.getMenuCategoryID());
        assertEquals(7, curry.getMenuTagID());
        assertEquals("Curry", curry.getName());
        assertEquals("Hot", curry.getBody());
        // The price stays text even though it arrived as the number 800.
        assertEquals("800", curry.getPrice());
        assertEquals("curry.png", curry.getImage());
        assertEquals(1, curry.getOpenFlag());
        assertEquals(0, curry.getDeleteFlag());
        assertEquals("New", curry.getTagName());
        assertEquals(3, curry.getTagColor());
        assertEquals("2026-01-05 00:00:00", dateTime(curry.getOpenDate()));
        assertEquals("2026-02-01 20:00:00", dateTime(curry.getCloseDate()));
        assertEquals("2025-12-24 00:00:00", dateTime(curry.getRegisDate()));
        assertEquals("2025-12-25 00:00:00", dateTime(curry.getUpdateDate()));

        // Tea's sort of 5 beats curry's 2, so the higher sort comes first.
        assertEquals(Arrays.asList(tea, curry), sorted(curry, tea));
    }

    @Test
    public void categoriesAreReadAndSorted() throws Exception {
        MenuCategory drinks = new MenuCategory(json("{menu_category_id:'2', name:'Drinks', sort:'1'}"));
        MenuCategory food = new MenuCategory(json("{menu_category_id:1, name:'Food', sort:1}"));
        MenuCategory desserts = new MenuCategory(json("{menu_category_id:9, name:'Desserts', sort:4}"));

        assertEquals(2, drinks.getMenuCategoryID());
        assertEquals("Drinks", drinks.getName());
        assertEquals(1, drinks.getSort());

        // Desserts has sort 4 and leads; food and drinks share sort 1 and order by id, 1 then 2,
        // even though drinks gave its values as strings.
        assertEquals(Arrays.asList(desserts, food, drinks), sorted(drinks, food, desserts));
    }

    @Test
    public void tagsAreReadAndSortedById() throws Exception {
        MenuTag hot = new MenuTag("8", json("{background_color:'#FF0000', text_color:'#FFFFFF'}"));
        MenuTag fresh = new MenuTag("3", json("{background_color:'#00FF00', text_color:'#000000'}"));

        assertEquals(8, hot.getTagID());
        assertEquals("#FF0000", hot.getBackGroundColor());
        assertEquals("#FFFFFF", hot.getTextColor());

        // Tags order by id alone, ascending, so 3 comes before 8.
        assertEquals(Arrays.asList(fresh, hot), sorted(hot, fresh));
    }

    @Test
    public void aCategoryIsListedWithItsMenus() throws Exception {
        MenuCategory food = new MenuCategory(json("{menu_category_id:1, name:'Food', sort:1}"));
        Menu curry = new Menu(json("{menu_id:21, menu_category_id:1}"));
        Menu rice = new Menu(json("{menu_id:22, menu_category_id:1}"));

        ListMenuData data = new ListMenuData(food, new ArrayList<Menu>());
        assertTrue(data.addMenu(curry));
        assertTrue(data.addMenu(rice));

        assertSame(food, data.getMenuCategory());
        assertEquals(Arrays.asList(curry, rice), data.getListMenus());

        // A null menu is refused with false and leaves the list as it was.
        assertFalse(data.addMenu(null));
        assertEquals(Arrays.asList(curry, rice), data.getListMenus());
    }

    @Test
    public void textThatIsNoNumberBecomesMinusOneAndMissingKeysKeepDefaults() throws Exception {
        // The values 'abc' and '1.5' are no whole numbers and read as -1, and a JSON null name
        // reads as empty text. Keys not sent keep their defaults: -1 for numbers, empty for text
        // and null for dates.
        Menu menu = new Menu(json("{menu_id:'abc', sort:'1.5', name:null, price:'980'}"));
        assertEquals(-1, menu.getMenuID());
        assertEquals(-1, menu.getSort());
        assertEquals("", menu.getName());
        assertEquals("980", menu.getPrice());
        assertEquals(-1, menu.getShopID());
        assertEquals("", menu.getBody());
        assertNull(menu.getOpenDate());

        // A negative id such as -4 also reads as -1, while the name still comes through.
        Campaign campaign = new Campaign(json("{campaign_id:'-4', name:'Spring', sort:'x'}"));
        assertEquals(-1, campaign.getCampaignID());
        assertEquals("Spring", campaign.getName());
        assertEquals(-1, campaign.getSort());
        assertEquals(-1, campaign.getShopID());
        assertEquals("", campaign.getImage());
    }

    @Test
    public void campaignEndDateOfZerosIsNoDate() throws Exception {
        // A date of all zeros is not a real date and reads as null; the end date takes either the
        // date-only or the date-and-time form.
        assertNull(new Campaign(json("{campaign_end_date:'0000-00-00'}")).getCampaignEndDate());
        assertEquals("2027-01-31 00:00:00",
                dateTime(new Campaign(json("{campaign_end_date:'2027-01-31'}")).getCampaignEndDate()));
        assertEquals("2027-01-31 23:59:00",
                dateTime(new Campaign(json("{campaign_end_date:'2027-01-31 23:59:00'}")).getCampaignEndDate()));
        assertNull(new Campaign(json("{open_date:'0000-00-00 00:00:00'}")).getOpenDate());
    }

    @Test
    public void aReadingThatThrowsPartWayKeepsWhatWasRead() {
        // A null JSON object makes reading fail after the tag id is set; the model keeps id 7,
        // leaves both colours empty and logs one entry under the tag MenuTag.
        MenuTag tag = new MenuTag("7", null);

        assertEquals(7, tag.getTagID());
        assertEquals("", tag.getBackGroundColor());
        assertEquals("", tag.getTextColor());
        assertEquals(1, ShadowLog.getLogsForTag("MenuTag").size());
    }
}
