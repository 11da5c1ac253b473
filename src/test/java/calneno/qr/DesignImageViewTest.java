/*
 * Checks that the image view tints its drawable with the icon colour of the design in the static
 * Utils.DESIGN_ID. Each case sets that id before the view is built, draws an 8 by 8 bitmap onto a
 * canvas, and compares the view's colour filter with a SRC_ATOP filter of the expected colour.
 */
package calneno.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;

import com.example.utils.Utils;

import net.beltevo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DesignImageViewTest {
    /**
     * DESIGN_ID is shared static state, so its value is saved here and put back after each test to
     * keep other tests unaffected.
     */
    private final String savedDesignId = Utils.DESIGN_ID;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void restoreDesignId() {
        Utils.DESIGN_ID = savedDesignId;
    }

    private ColorFilter drawWithDesign(String designId) {
        Utils.DESIGN_ID = designId;
        DesignImageView view = new DesignImageView(activity);
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        view.setImageDrawable(new BitmapDrawable(activity.getResources(), image));
        view.draw(new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        return view.getColorFilter();
    }

    private PorterDuffColorFilter tint(int colorId) {
        return new PorterDuffColorFilter(activity.getResources().getColor(colorId), PorterDuff.Mode.SRC_ATOP);
    }

    @Test
    public void theImageIsTintedWithTheDesignsIconColour() {
        assertEquals(tint(R.color.icon_design_2), drawWithDesign("2"));
        // An id with no colour of its own, such as 99, gets design 1's colour; the next line
        // proves the two colours differ, so these checks can tell the designs apart.
        assertEquals(tint(R.color.icon_design_1), drawWithDesign("99"));
        assertNotEquals(tint(R.color.icon_design_1), tint(R.color.icon_design_2));
    }

    @Test
    public void aDesignIdThatIsNoNumberLeavesTheImageUntinted() {
        assertNull(drawWithDesign("blue"));
    }
}
